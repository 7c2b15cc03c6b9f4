/*
 * Converts UpdateUserTemplateRequest to and from a JSON object with Moshi. Reading stores each
 * known key in a local nullable variable. It then builds the request from the five constructor
 * fields and copies in the four inherited fields only when they were present. Writing always emits
 * all nine keys in a fixed order. The options list, the selectName indexes in fromJson and the key
 * names in toJson must be changed together when a field is added.
 */
package com.garnevo.glove.app.product.entity.upload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateUserTemplateRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateUserTemplateRequest>() {
    /**
     * The order of keys here sets the indexes 0 to 8 that selectName returns in fromJson, so
     * reordering them means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "id", "name", "data",
        "updateTime", "appId", "currentVersion", "distributionChannel", "sessionKey")

    /**
     * Adapters are looked up once, when the adapter is built, and the single String adapter serves
     * all seven String keys.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "userId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * The capacity of 47 only presizes the builder, and the result reads
     * GeneratedJsonAdapter(UpdateUserTemplateRequest).
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("UpdateUserTemplateRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateUserTemplateRequest {
        var userId: Int? = null
        var id: Long? = null
        var name: String? = null
        var data: String? = null
        var updateTime: String? = null
        var appId: String? = null
        var currentVersion: String? = null
        var distributionChannel: String? = null
        var sessionKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null for any known key throws instead of leaving the field unset,
            // and a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                        "userId", reader)
                1 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                3 -> data = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data",
                        "data", reader)
                4 -> updateTime = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("updateTime", "updateTime", reader)
                5 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId",
                        "appId", reader)
                6 -> currentVersion = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("currentVersion", "currentVersion", reader)
                7 -> distributionChannel = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("distributionChannel", "distributionChannel", reader)
                8 -> sessionKey = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("sessionKey", "sessionKey", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing constructor key fails here through missingProperty, only after the whole
        // object has been read; for example {"userId":1,"id":2} throws for name.
        return UpdateUserTemplateRequest(
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                data = data ?: throw Util.missingProperty("data", "data", reader),
                updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime",
                        reader)
                ).apply {
                    // A missing inherited key keeps whatever value the newly built object already
                    // holds, instead of overwriting it with null.
                    this.appId = appId ?: this.appId
            this.currentVersion = currentVersion ?: this.currentVersion
            this.distributionChannel = distributionChannel ?: this.distributionChannel
            this.sessionKey = sessionKey ?: this.sessionKey
        }
    }

    override fun toJson(writer: JsonWriter, value: UpdateUserTemplateRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        intAdapter.toJson(writer, value.userId)
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("data")
        stringAdapter.toJson(writer, value.data)
        writer.name("updateTime")
        stringAdapter.toJson(writer, value.updateTime)
        // The inherited fields are always written even though reading treats them as optional, so
        // a write followed by a read carries all nine keys.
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
