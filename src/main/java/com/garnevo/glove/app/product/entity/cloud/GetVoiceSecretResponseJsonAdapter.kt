/*
 * Reads and writes GetVoiceSecretResponse as a JSON object. fromJson collects each recognised key
 * into a local nullable variable and skips unknown keys. Only after the closing brace does it
 * build the response, so a missing required key is reported after the whole object is consumed.
 * appId and projectId are required constructor arguments, secretId and secretKey may be null or
 * absent, and deprecated, errorCode and successful are copied onto the new object only when
 * present. toJson emits all seven keys in the order listed in options.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetVoiceSecretResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetVoiceSecretResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("appId", "projectId", "secretId",
            "secretKey", "deprecated", "errorCode", "successful")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
            "appId")

    /**
     * Decodes both projectId and errorCode.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "projectId")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "secretId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "deprecated")

    override fun toString(): String = "GeneratedJsonAdapter(GetVoiceSecretResponse)"

    override fun fromJson(reader: JsonReader): GetVoiceSecretResponse {
        var appId: Long? = null
        var projectId: Int? = null
        var secretId: String? = null
        var secretKey: String? = null
        var deprecated: Boolean? = null
        var errorCode: Int? = null
        var successful: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for appId, projectId, deprecated, errorCode or successful throws at
                // once through Util.unexpectedNull, which names the key.
                0 -> appId = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId",
                        "appId", reader)
                1 -> projectId = this.intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("projectId", "projectId", reader)
                // secretId and secretKey accept a JSON null, and they stay null when the key is
                // absent.
                2 -> secretId = this.nullableStringAdapter.fromJson(reader)
                3 -> secretKey = this.nullableStringAdapter.fromJson(reader)
                4 -> deprecated = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("deprecated", "deprecated", reader)
                5 -> errorCode = this.intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("errorCode", "errorCode", reader)
                6 -> successful = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("successful", "successful", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a whole nested object or array, so unknown keys of any
                    // shape do not derail the loop.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetVoiceSecretResponse(
                appId = appId ?: throw Util.missingProperty("appId", "appId", reader),
                projectId = projectId ?: throw Util.missingProperty("projectId", "projectId", reader),
                secretId = secretId,
                secretKey = secretKey
        ).apply {
            // Unlike appId and projectId, these keys are optional. When one is absent, the
            // property keeps the value the new object already holds.
            this.deprecated = deprecated ?: this.deprecated
            this.errorCode = errorCode ?: this.errorCode
            this.successful = successful ?: this.successful
        }
    }

    override fun toJson(writer: JsonWriter, value: GetVoiceSecretResponse?) {
        // A null response is refused. A caller that needs null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appId")
        this.longAdapter.toJson(writer, value.appId)
        writer.name("projectId")
        this.intAdapter.toJson(writer, value.projectId)
        writer.name("secretId")
        this.nullableStringAdapter.toJson(writer, value.secretId)
        writer.name("secretKey")
        this.nullableStringAdapter.toJson(writer, value.secretKey)
        writer.name("deprecated")
        this.booleanAdapter.toJson(writer, value.deprecated)
        writer.name("errorCode")
        this.intAdapter.toJson(writer, value.errorCode)
        writer.name("successful")
        this.booleanAdapter.toJson(writer, value.successful)
        writer.endObject()
    }
}
