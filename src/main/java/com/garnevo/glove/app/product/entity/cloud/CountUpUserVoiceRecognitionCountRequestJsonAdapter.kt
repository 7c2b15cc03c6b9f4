/*
 * Converts CountUpUserVoiceRecognitionCountRequest to and from a JSON object whose only field is
 * userId, and hands the number itself to an Int adapter taken from the Moshi instance. fromJson
 * and toJson share the name table and that adapter, and neither keeps state between calls.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CountUpUserVoiceRecognitionCountRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CountUpUserVoiceRecognitionCountRequest>() {
    /**
     * selectName returns the position of a matched name in this table, so the 0 branch in fromJson
     * depends on userId staying first.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "userId")
    override fun toString(): String =
        buildString(61) {
            append("GeneratedJsonAdapter(")
            append("CountUpUserVoiceRecognitionCountRequest")
            append(')')
        }
    override fun fromJson(reader: JsonReader): CountUpUserVoiceRecognitionCountRequest {
        var userId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here, and if userId appears twice the later value wins.
                0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent userId is an error rather than a default, so an input of {} throws once the
        // object has been closed.
        return CountUpUserVoiceRecognitionCountRequest(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
        )
    }
    override fun toJson(writer: JsonWriter, value_: CountUpUserVoiceRecognitionCountRequest?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        intAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }
}
