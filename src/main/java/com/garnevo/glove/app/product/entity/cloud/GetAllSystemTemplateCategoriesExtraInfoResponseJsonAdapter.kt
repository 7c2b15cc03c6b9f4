/*
 * Reads and writes GetAllSystemTemplateCategoriesExtraInfoResponse as a JSON object holding info
 * plus deprecated, errorCode and successful from CommonResponse. fromJson passes only info to
 * Kotlin's defaults constructor, together with a mask that says whether info's default applies. It
 * then assigns each of the other three fields that appeared in the JSON onto the new object. The
 * constructor is found by reflection on first use and cached. toJson always writes all four keys.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetAllSystemTemplateCategoriesExtraInfoResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetAllSystemTemplateCategoriesExtraInfoResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("info", "deprecated", "errorCode", "successful")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "info")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "deprecated")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "errorCode")

    /**
     * Set once after the first lookup; it is volatile so the cached value is visible across
     * threads.
     */
    @Volatile
    private var constructorRef: Constructor<GetAllSystemTemplateCategoriesExtraInfoResponse>? = null

    /**
     * 69 is 21 characters for the prefix, 47 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(69) {
        append("GeneratedJsonAdapter(")
        append("GetAllSystemTemplateCategoriesExtraInfoResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): GetAllSystemTemplateCategoriesExtraInfoResponse {
        var info: String? = null
        var deprecated: Boolean? = null
        var errorCode: Int? = null
        var successful: Boolean? = null
        // Bit 0 covers info; while it is set, the constructor substitutes the declared default,
        // the empty string.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    info = stringAdapter.fromJson(reader)
                    if (info == null) {
                        throw Util.unexpectedNull("info", "info", reader)
                    }
                    // Clear bit 0: info was supplied, so no default is used for it
                    mask = mask and 0xfffffffe.toInt()
                }
                // These three fields are not constructor parameters, so each value is held until
                // the object exists; a JSON null throws, while an absent key leaves the local
                // null.
                1 -> deprecated = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deprecated", "deprecated", reader)
                2 -> errorCode = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("errorCode", "errorCode", reader)
                3 -> successful = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("successful", "successful", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The signature is info, the mask and Kotlin's marker type; it must match the class's
        // defaults constructor, or the lookup throws NoSuchMethodException.
        val impl = this.constructorRef ?: GetAllSystemTemplateCategoriesExtraInfoResponse::class.java.getDeclaredConstructor(
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            this.constructorRef = it
        }
        // Example: for {"errorCode":5}, info is null and the mask is -1, so the object gets info
        // "". errorCode then becomes 5, and the other two fields keep what the new object already
        // holds.
        val response = impl.newInstance(info, mask, null)
        deprecated?.let { response.deprecated = it }
        errorCode?.let { response.errorCode = it }
        successful?.let { response.successful = it }
        return response
    }

    override fun toJson(writer: JsonWriter, value: GetAllSystemTemplateCategoriesExtraInfoResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("info")
        stringAdapter.toJson(writer, value.info)
        writer.name("deprecated")
        booleanAdapter.toJson(writer, value.deprecated)
        writer.name("errorCode")
        intAdapter.toJson(writer, value.errorCode)
        writer.name("successful")
        booleanAdapter.toJson(writer, value.successful)
        writer.endObject()
    }
}
