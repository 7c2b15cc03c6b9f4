/*
 * Converts the includings by-ids response to and from a five-key JSON object with Moshi. Parsing
 * collects each recognised key into a local and then copies the locals onto a new response. The
 * two nullable strings carry flags, so an explicit null is applied while an absent key keeps the
 * default. The three status fields reject null, and writing emits all five keys in option order.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetSystemTemplateIncludingsByIdsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetSystemTemplateIncludingsByIdsResponse>() {
    /**
     * Indices 0 to 4 follow this list; reordering it without also changing the when branches would
     * route values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("templateIds", "updateTime",
        "deprecated", "errorCode", "successful")

    /**
     * Serves both templateIds and updateTime, and both of them accept a JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "templateIds")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "deprecated")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "errorCode")

    /**
     * 62 is the exact length: 21 prefix characters, 40 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("GetSystemTemplateIncludingsByIdsResponse").append(')') }

    override fun fromJson(reader: JsonReader): GetSystemTemplateIncludingsByIdsResponse {
        var templateIds: String? = null
        var updateTime: String? = null
        var deprecated: Boolean? = null
        var errorCode: Int? = null
        var successful: Boolean? = null
        // These flags record that a key was present even when its value was null, which a null
        // local alone cannot show.
        var templateIds_set = false
        var updateTime_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // There is no null check here, so {"templateIds":null} stores null and still
                    // sets the flag.
                    templateIds = nullableStringAdapter.fromJson(reader)
                    templateIds_set = true
                }
                1 -> {
                    updateTime = nullableStringAdapter.fromJson(reader)
                    updateTime_set = true
                }
                // A null here throws, so a non-null local below always means the key was present.
                2 -> deprecated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deprecated",
                    "deprecated", reader)
                3 -> errorCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode",
                    "errorCode", reader)
                4 -> successful = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("successful",
                    "successful", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetSystemTemplateIncludingsByIdsResponse().apply {
            // Example: with {"updateTime":null}, updateTime becomes null, while templateIds is
            // absent and keeps its constructor value.
            this.templateIds = if (templateIds_set) templateIds else this.templateIds
            this.updateTime = if (updateTime_set) updateTime else this.updateTime
            // These fields use the elvis fallback instead of flags, because a null value has
            // already thrown above.
            this.deprecated = deprecated ?: this.deprecated
            this.errorCode = errorCode ?: this.errorCode
            this.successful = successful ?: this.successful
        }
    }

    override fun toJson(writer: JsonWriter, value: GetSystemTemplateIncludingsByIdsResponse?) {
        // A null value is refused rather than written; wrap the adapter with nullSafe() to allow
        // it.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("templateIds")
        nullableStringAdapter.toJson(writer, value.templateIds)
        writer.name("updateTime")
        nullableStringAdapter.toJson(writer, value.updateTime)
        writer.name("deprecated")
        booleanAdapter.toJson(writer, value.deprecated)
        writer.name("errorCode")
        intAdapter.toJson(writer, value.errorCode)
        writer.name("successful")
        booleanAdapter.toJson(writer, value.successful)
        writer.endObject()
    }


}
