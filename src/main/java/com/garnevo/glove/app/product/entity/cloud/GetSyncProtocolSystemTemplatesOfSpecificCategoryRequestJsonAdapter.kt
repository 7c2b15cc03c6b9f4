/*
 * Reads and writes GetSyncProtocolSystemTemplatesOfSpecificCategoryRequest as a JSON object
 * through Moshi. The options table maps each accepted key to a branch of fromJson. One shared
 * string adapter serves appId, currentVersion, distributionChannel and sessionKey, and an int
 * adapter serves categoryId. Parsing requires categoryId, fills the other fields only from keys it
 * actually read, and ignores unrecognised keys. Writing emits the five keys in the same order
 * every time.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetSyncProtocolSystemTemplatesOfSpecificCategoryRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetSyncProtocolSystemTemplatesOfSpecificCategoryRequest>() {

  /**
   * selectName matches names against this list, so a key such as "distributionChannel" yields 3
   * and takes the matching when branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("categoryId", "appId",
      "currentVersion", "distributionChannel", "sessionKey")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "categoryId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "appId")

  /**
   * 77 equals 21 characters of prefix, 55 of class name and one closing parenthesis.
   */
  override fun toString(): String = buildString(77) {
      append("GeneratedJsonAdapter(").append("GetSyncProtocolSystemTemplatesOfSpecificCategoryRequest")
      append(')')
  }

  override fun fromJson(reader: JsonReader): GetSyncProtocolSystemTemplatesOfSpecificCategoryRequest {
    var categoryId: Int? = null
    var appId: String? = null
    var currentVersion: String? = null
    var distributionChannel: String? = null
    var sessionKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> categoryId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId",
            "categoryId", reader)
        1 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId",
            reader)
        2 -> currentVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentVersion",
            "currentVersion", reader)
        3 -> distributionChannel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distributionChannel",
            "distributionChannel", reader)
        4 -> sessionKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionKey",
            "sessionKey", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next member, even when
          // the value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetSyncProtocolSystemTemplatesOfSpecificCategoryRequest(categoryId ?: throw
        Util.missingProperty("categoryId", "categoryId", reader)).apply {
      // The elvis fallback keeps whatever appId the object already held when the key was missing
      // from the JSON.
      this.appId = appId ?: this.appId
      this.currentVersion = currentVersion ?: this.currentVersion
      this.distributionChannel = distributionChannel ?: this.distributionChannel
      this.sessionKey = sessionKey ?: this.sessionKey
    }
  }

  override fun toJson(writer: JsonWriter, value: GetSyncProtocolSystemTemplatesOfSpecificCategoryRequest?) {
    // A null request cannot be written directly; callers that need null output must use the
    // nullSafe wrapper named in the message.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categoryId")
    intAdapter.toJson(writer, value.categoryId)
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
