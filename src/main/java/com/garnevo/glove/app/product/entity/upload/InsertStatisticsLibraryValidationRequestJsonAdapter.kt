/*
 * Converts InsertStatisticsLibraryValidationRequest to and from a JSON object with Moshi. Reading
 * matches each key against a fixed list of ten names, rejects explicit nulls, skips unknown keys,
 * and then builds the object, requiring the six constructor fields and copying the four
 * later-assigned fields only when present. Writing emits all ten keys in one fixed order. Both
 * directions share three delegate adapters, each looked up once from the Moshi instance passed to
 * the constructor.
 */
package com.garnevo.glove.app.product.entity.upload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InsertStatisticsLibraryValidationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InsertStatisticsLibraryValidationRequest>() {
    /**
     * Each name's position here is the index that selectName returns in fromJson, so reordering or
     * adding a name must be matched by the numbered branches there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId",
            "validatingTemplateCategoryIds", "correctRatio", "wrongPairs", "duration",
            "saveTime", "appId", "currentVersion", "distributionChannel", "sessionKey")

    /**
     * One Int adapter serves userId, correctRatio and duration.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "userId")

    /**
     * The element type is the boxed Integer class, so the list type asked of Moshi is
     * List<Integer>.
     */
    private val mutableListOfIntAdapter: JsonAdapter<MutableList<Int>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, Int::class.javaObjectType),
            emptySet(), "validatingTemplateCategoryIds")

    /**
     * Used for all six string keys, including the four that are assigned after construction.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "wrongPairs")

    override fun toString(): String = buildString(62) {
            append("GeneratedJsonAdapter(").append("InsertStatisticsLibraryValidationRequest").append(')') }

    override fun fromJson(reader: JsonReader): InsertStatisticsLibraryValidationRequest {
        // Every local starts as null, so after the loop null means the key never appeared; a key
        // that appears twice keeps its last value.
        var userId: Int? = null
        var validatingTemplateCategoryIds: MutableList<Int>? = null
        var correctRatio: Int? = null
        var wrongPairs: String? = null
        var duration: Int? = null
        var saveTime: String? = null
        var appId: String? = null
        var currentVersion: String? = null
        var distributionChannel: String? = null
        var sessionKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null fails at once with unexpectedNull, unlike
                // a missing key, which only fails after the object is fully read.
                0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
                1 -> validatingTemplateCategoryIds = mutableListOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validatingTemplateCategoryIds", "validatingTemplateCategoryIds", reader)
                2 -> correctRatio = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("correctRatio", "correctRatio", reader)
                3 -> wrongPairs = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wrongPairs", "wrongPairs", reader)
                4 -> duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
                5 -> saveTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("saveTime", "saveTime", reader)
                6 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId", reader)
                7 -> currentVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentVersion", "currentVersion", reader)
                8 -> distributionChannel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distributionChannel", "distributionChannel", reader)
                9 -> sessionKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionKey", "sessionKey", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName gives -1 for names outside the options list; skipping both the
                    // name and its value leaves the reader at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in order, so {"userId":1} fails with missingProperty on
        // validatingTemplateCategoryIds, the first absent field.
        val result = InsertStatisticsLibraryValidationRequest(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            validatingTemplateCategoryIds = validatingTemplateCategoryIds ?: throw
                    Util.missingProperty("validatingTemplateCategoryIds", "validatingTemplateCategoryIds", reader),
            correctRatio = correctRatio ?: throw Util.missingProperty("correctRatio", "correctRatio", reader),
            wrongPairs = wrongPairs ?: throw Util.missingProperty("wrongPairs", "wrongPairs", reader),
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
            saveTime = saveTime ?: throw Util.missingProperty("saveTime", "saveTime", reader)
        )
        // An absent key leaves the value the object already holds after construction instead of
        // overwriting it with null.
        result.appId = appId  ?: result.appId
        result.currentVersion = currentVersion  ?: result.currentVersion
        result.distributionChannel = distributionChannel  ?: result.distributionChannel
        result.sessionKey = sessionKey  ?: result.sessionKey
        return result
    }

    override fun toJson(writer: JsonWriter, value: InsertStatisticsLibraryValidationRequest?) {
        if (value == null) {
            // Wrapping the adapter with nullSafe() writes JSON null for a null value instead of
            // reaching this throw.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list, with the four later-assigned
        // fields last.
        writer.beginObject()
        writer.name("userId")
        intAdapter.toJson(writer, value.userId)
        writer.name("validatingTemplateCategoryIds")
        mutableListOfIntAdapter.toJson(writer, value.validatingTemplateCategoryIds)
        writer.name("correctRatio")
        intAdapter.toJson(writer, value.correctRatio)
        writer.name("wrongPairs")
        stringAdapter.toJson(writer, value.wrongPairs)
        writer.name("duration")
        intAdapter.toJson(writer, value.duration)
        writer.name("saveTime")
        stringAdapter.toJson(writer, value.saveTime)
        writer.name("appId")
        stringAdapter.toJson(writer, value.appId)
        writer.name("currentVersion")
        stringAdapter.toJson(writer, value.currentVersion)
        writer.name("distributionChannel")
        stringAdapter.toJson(writer, value.distributionChannel)
        writer.name("sessionKey")
        stringAdapter.toJson(writer, value.sessionKey)
        writer.endObject()
    }
}
