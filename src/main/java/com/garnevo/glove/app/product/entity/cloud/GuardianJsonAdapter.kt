/*
 * Converts Guardian to and from JSON. While scanning the object, it collects each of the six
 * string fields into a nullable local, and constructs Guardian only after endObject. Guardian has
 * no defaults, so every key must appear: a missing key fails through missingProperty after the
 * loop, and a key with a JSON null fails at once through unexpectedNull. Unknown keys are skipped,
 * so extra fields are tolerated. A single String adapter serves all six fields in both directions,
 * and toJson writes them in declaration order.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GuardianJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Guardian>() {
    /**
     * These positions are the integers matched in fromJson, with name at 0 and memo at 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "password", "nickName",
            "idCardNumber", "address", "memo")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Guardian").append(')')
    }

    override fun fromJson(reader: JsonReader): Guardian {
        var name: String? = null
        var password: String? = null
        var nickName: String? = null
        var idCardNumber: String? = null
        var address: String? = null
        var memo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites its earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
                        "password", reader)
                2 -> nickName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickName",
                        "nickName", reader)
                3 -> idCardNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "idCardNumber", "idCardNumber", reader)
                4 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                        "address", reader)
                5 -> memo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memo", "memo",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and its value are both consumed, so the reader is positioned at the
                    // next pair for hasNext.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked left to right. For example, {"name":"a","password":"b"} passes the
        // loop but throws here at nickName, the first missing field.
        return Guardian(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                password = password ?: throw Util.missingProperty("password", "password", reader),
                nickName = nickName ?: throw Util.missingProperty("nickName", "nickName", reader),
                idCardNumber = idCardNumber ?: throw Util.missingProperty("idCardNumber", "idCardNumber",
                reader),
                address = address ?: throw Util.missingProperty("address", "address", reader),
                memo = memo ?: throw Util.missingProperty("memo", "memo", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value: Guardian?) {
        // Only a non-null Guardian can be written; any other value stops before anything is
        // emitted.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six keys are always written, even when a value is the empty string.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("nickName")
        stringAdapter.toJson(writer, value.nickName)
        writer.name("idCardNumber")
        stringAdapter.toJson(writer, value.idCardNumber)
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("memo")
        stringAdapter.toJson(writer, value.memo)
        writer.endObject()
    }
}
