/*
 * Reads and writes ResponseData as a JSON object with string keys RequestId and Result and an
 * integer key AudioDuration. One string adapter serves both text fields, and the duration uses
 * Moshi's primitive int adapter. Each field is gathered into a nullable local during one pass over
 * the object, and unknown keys are skipped. The object is built after endObject and fails if any
 * of the three fields is absent.
 */
package com.garnevo.glove.app.product.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OneSentenceResult_ResponseDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OneSentenceResult.ResponseData>() {
    /**
     * Option indexes 0, 1 and 2 follow this order and must match the when branches in fromJson;
     * for example, the name "Result" selects 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("RequestId", "Result",
            "AudioDuration")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "RequestId")

    /**
     * The primitive int adapter reads with nextInt, so a fractional number such as 1.5 fails
     * instead of being truncated.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "AudioDuration")

    override fun toString(): String = "GeneratedJsonAdapter(OneSentenceResult.ResponseData)"

    override fun fromJson(reader: JsonReader): OneSentenceResult.ResponseData {
        var _requestId: String? = null
        var _result: String? = null
        // Each local stays null until its key is read, so null after the loop means the key never
        // appeared.
        var audioDuration: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null throws immediately and names the field.
                0 -> _requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "RequestId", "RequestId", reader)
                1 -> _result = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Result",
                        "Result", reader)
                2 -> audioDuration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "AudioDuration", "AudioDuration", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so if several keys are missing, RequestId is reported
        // first.
        return OneSentenceResult.ResponseData(
            RequestId = _requestId ?: throw Util.missingProperty("RequestId", "RequestId", reader),
            Result = _result ?: throw Util.missingProperty("Result", "Result", reader),
            AudioDuration = audioDuration ?: throw Util.missingProperty("AudioDuration",
                "AudioDuration", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OneSentenceResult.ResponseData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in the fixed order RequestId, Result, AudioDuration, whatever
        // order they were read in.
        writer.beginObject()
        writer.name("RequestId")
        stringAdapter.toJson(writer, value.RequestId)
        writer.name("Result")
        stringAdapter.toJson(writer, value.Result)
        writer.name("AudioDuration")
        intAdapter.toJson(writer, value.AudioDuration)
        writer.endObject()
    }
}
