/*
 * Converts GetLatestWelcomeNoticeDataResponse to and from JSON with Moshi. fromJson matches keys
 * against options and reads values through the delegate adapters. It then builds the object
 * through its default-argument constructor, which is found by reflection once and cached in
 * constructorRef, and afterwards assigns deprecated, errorCode and successful. toJson writes the
 * four properties in a fixed order.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetLatestWelcomeNoticeDataResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<GetLatestWelcomeNoticeDataResponse>() {
    /**
     * selectName returns indices in this key order, and the when branches in fromJson depend on
     * that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("welcomeNoticeDataJsonText",
            "deprecated", "errorCode", "successful")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "welcomeNoticeDataJsonText")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "deprecated")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "errorCode")

    /**
     * Set on the first fromJson call; concurrent first calls may each perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GetLatestWelcomeNoticeDataResponse>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "GetLatestWelcomeNoticeDataResponse" + ")"
    }

    override fun fromJson(reader: JsonReader): GetLatestWelcomeNoticeDataResponse {
        var welcomeNoticeDataJsonText: String? = null
        // Bit 0 set means the text key was absent and the constructor should use its default; -1
        // sets every bit.
        var mask0 = -1
        var deprecated: Boolean? = null
        var errorCode: Int? = null
        var successful: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here; an absent key leaves the default in
                    // place.
                    welcomeNoticeDataJsonText = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("welcomeNoticeDataJsonText", "welcomeNoticeDataJsonText",
                                    reader)
                    // Clears bit 0: -1 and ~1 gives -2, so the constructor uses the passed text.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> deprecated = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deprecated", "deprecated", reader)
                2 -> errorCode = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("errorCode", "errorCode", reader)
                3 -> successful = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("successful", "successful", reader)
            }
        }
        reader.endObject()
        var constructorRef = this.constructorRef
        if (constructorRef == null) {
            // The String, int mask and marker parameters select the default-argument constructor.
            constructorRef = GetLatestWelcomeNoticeDataResponse::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
        }
        // Absent text means null with mask -1, and the constructor substitutes its default.
        val result = constructorRef.newInstance(welcomeNoticeDataJsonText,
                mask0,
                null)
        // Keys not seen keep the values the new object already holds.
        result.deprecated = deprecated ?: result.deprecated
        result.errorCode = errorCode ?: result.errorCode
        result.successful = successful ?: result.successful
        return result
    }

    override fun toJson(writer: JsonWriter, value_: GetLatestWelcomeNoticeDataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("welcomeNoticeDataJsonText")
        stringAdapter.toJson(writer, value_.welcomeNoticeDataJsonText)
        writer.name("deprecated")
        booleanAdapter.toJson(writer, value_.deprecated)
        writer.name("errorCode")
        intAdapter.toJson(writer, value_.errorCode)
        writer.name("successful")
        booleanAdapter.toJson(writer, value_.successful)
        writer.endObject()
    }
}
