/*
 * Converts GetSyncProtocolSystemTemplateStudiesRequest objects to and from JSON objects with
 * Moshi's streaming reader and writer. fromJson stores each known key in a nullable local. It then
 * builds the request from userId alone and copies the four string fields onto it only when they
 * were present, so absent keys leave the object's own values. toJson writes all five keys in a
 * fixed order. Both directions hand value encoding to the two child adapters taken from the Moshi
 * instance at construction.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetSyncProtocolSystemTemplateStudiesRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetSyncProtocolSystemTemplateStudiesRequest>() {

  /**
   * The order of this list fixes the indexes selectName returns: userId is 0, sessionKey is 4, and
   * any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "appId", "currentVersion",
      "distributionChannel", "sessionKey")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "appId")

  /**
   * Capacity 65 is the exact length of the result: 21 characters of prefix, 43 of class name and
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("GetSyncProtocolSystemTemplateStudiesRequest")
      append(')')
  }

  override fun fromJson(reader: JsonReader): GetSyncProtocolSystemTemplateStudiesRequest {
    var userId: Int? = null
    var appId: String? = null
    var currentVersion: String? = null
    var distributionChannel: String? = null
    var sessionKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null value is rejected at once rather than treated as
        // absent.
        0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)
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
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // userId is the only required key, so input such as {"appId":"x"} fails here with a
    // missing-property error.
    return GetSyncProtocolSystemTemplateStudiesRequest(userId ?: throw
        Util.missingProperty("userId", "userId", reader)).apply {
      this.appId = appId ?: this.appId
      this.currentVersion = currentVersion ?: this.currentVersion
      this.distributionChannel = distributionChannel ?: this.distributionChannel
      this.sessionKey = sessionKey ?: this.sessionKey
    }
  }

  override fun toJson(writer: JsonWriter, value: GetSyncProtocolSystemTemplateStudiesRequest?) {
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
