/*
 * Converts a GetUserBoundGloveResponse to and from JSON with Moshi. fromJson reads the three
 * constructor keys and the three status keys (deprecated, errorCode, successful), each into a
 * nullable local, and rejects an explicit JSON null for any of them. It constructs the response
 * from the three required values. It then overwrites each status field only when its key was
 * present. toJson writes all six keys in a fixed order.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetUserBoundGloveResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetUserBoundGloveResponse>() {
    /**
     * The branch numbers 0 to 5 in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hasBinding",
            "bluetoothAddress", "code", "deprecated", "errorCode", "successful")

    /**
     * This one boolean adapter serves hasBinding, deprecated and successful.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, kotlin.collections.emptySet(), "hasBinding")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, kotlin.collections.emptySet(), "bluetoothAddress")

    /**
     * errorCode is the only integer key, so it alone uses this adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, kotlin.collections.emptySet(), "errorCode")

    @Suppress("MemberVisibilityCanBePrivate", "SyntheticAccessor")
    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(")
            append("GetUserBoundGloveResponse")
            append(')')
        }

    override fun fromJson(reader: JsonReader): GetUserBoundGloveResponse? {
        // A null local means the key was absent. A repeated key keeps its last value.
        var hasBinding: Boolean? = null
        var bluetoothAddress: String? = null
        var code: String? = null
        var deprecated: Boolean? = null
        var errorCode: Int? = null
        var successful: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index -1 means the key is not one of the six listed in options.
            when (reader.selectName(this.options)) {
            0 -> {
                 // hasBinding
                hasBinding = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasBinding", "hasBinding", reader)
            }
            1 -> {
                 // bluetoothAddress
                bluetoothAddress = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bluetoothAddress", "bluetoothAddress", reader)
            }
            2 -> {
                 // code
                code = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
            }
            3 -> {
                 // deprecated
                deprecated = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deprecated", "deprecated", reader)
            }
            4 -> {
                 // errorCode
                errorCode = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode", "errorCode", reader)
            }
            5 -> {
                 // successful
                successful = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("successful", "successful", reader)
            }
            -1 -> {
                 // Unknown name, skip it.
                reader.skipName()
                 // The value of an unknown key is skipped together with its name, so the loop
                 // continues at the next key instead of failing.
                 reader.skipValue()
            }
                  }
        }
        reader.endObject()
        // All three constructor keys are required. For example, {"hasBinding":true,"code":"x"}
        // throws missingProperty for bluetoothAddress.
        return GetUserBoundGloveResponse(
                hasBinding = hasBinding ?: throw Util.missingProperty("hasBinding", "hasBinding", reader),
    bluetoothAddress = bluetoothAddress ?: throw Util.missingProperty("bluetoothAddress", "bluetoothAddress", reader),
    code = code ?: throw Util.missingProperty("code", "code", reader)
    ).apply {
                    // The status fields are assigned after construction and change only when their
                    // key was read, so an absent key keeps the object's own initial value.
                    this.deprecated = deprecated ?: this.deprecated
            this.errorCode = errorCode ?: this.errorCode
            this.successful = successful ?: this.successful
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetUserBoundGloveResponse?) {
        // Null cannot be encoded here. Callers wrap the adapter with nullSafe() to write nullable
        // values.
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hasBinding")
        booleanAdapter.toJson(writer, value_.hasBinding)
        writer.name("bluetoothAddress")
        stringAdapter.toJson(writer, value_.bluetoothAddress)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        // The status fields are always emitted, even when the JSON that was read lacked them.
        writer.name("deprecated")
        booleanAdapter.toJson(writer, value_.deprecated)
        writer.name("errorCode")
        intAdapter.toJson(writer, value_.errorCode)
        writer.name("successful")
        booleanAdapter.toJson(writer, value_.successful)
        writer.endObject()
    }
}
