/*
 * Serializes GetSyncProtocolUserTemplatesByUserIdRequest to and from JSON with Moshi. fromJson
 * collects the fields into locals while scanning the object. It then constructs the request from
 * userId and applies appId, currentVersion, distributionChannel and sessionKey onto it. toJson
 * emits those same five keys in order. The delegate adapters are created once from the Moshi
 * instance.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetSyncProtocolUserTemplatesByUserIdRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetSyncProtocolUserTemplatesByUserIdRequest>() {
  /**
   * The when branches in fromJson use these indices: userId is 0 and sessionKey is 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "appId",
      "currentVersion", "distributionChannel", "sessionKey")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "appId")

  /**
   * Capacity 65 = 21 prefix characters + 43 for the class name + 1 for ')'.
   */
  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("GetSyncProtocolUserTemplatesByUserIdRequest")
      .append(')') }

  override fun fromJson(reader: JsonReader): GetSyncProtocolUserTemplatesByUserIdRequest {
    var userId: Int? = null
    var appId: String? = null
    var currentVersion: String? = null
    var distributionChannel: String? = null
    var sessionKey: String? = null
    reader.beginObject()
   while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present-but-null value fails at once; a duplicated key keeps its last value.
        0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
        reader)
        1 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId",
        reader)
        2 -> currentVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
        "currentVersion", "currentVersion", reader)
        3 -> distributionChannel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distributionChannel",
        "distributionChannel", reader)
        4 -> sessionKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionKey",
        "sessionKey", reader)
        -1 -> {
          // Unrecognised keys return -1 and are discarded along with their nested content.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Construction fails if userId never appeared; for any string key that was absent, the
    // instance keeps its own value.
    return GetSyncProtocolUserTemplatesByUserIdRequest(userId ?: throw
        Util.missingProperty("userId", "userId", reader)).apply { this.appId = appId ?:
        this.appId
      this.currentVersion = currentVersion ?: this.currentVersion
      this.distributionChannel = distributionChannel ?: this.distributionChannel
      this.sessionKey = sessionKey ?: this.sessionKey
    } }

  override fun toJson(writer: JsonWriter,
      value: GetSyncProtocolUserTemplatesByUserIdRequest?) {
    // Passing null fails here, so callers must wrap the adapter with nullSafe() to emit JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    intAdapter.toJson(writer, value.userId)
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
