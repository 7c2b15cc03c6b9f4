/*
 * Converts between JSON and GetUserBasisTemplatesRequest with Moshi. fromJson reads each key
 * through a name table and shared int or string delegate adapters into nullable locals. It then
 * builds the request from userId and copies appId, currentVersion, distributionChannel and
 * sessionKey onto the properties inherited from CommonRequest. toJson writes all five keys in a
 * fixed order.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetUserBasisTemplatesRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetUserBasisTemplatesRequest>() {
  /**
   * Positions 0 to 4 must line up with the when branches in fromJson; only userId comes from the
   * constructor, and the other four are inherited properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "appId",
      "currentVersion", "distributionChannel", "sessionKey")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, setOf(),
      "userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "appId")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("GetUserBasisTemplatesRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): GetUserBasisTemplatesRequest {
    var userId: Int? = null
    var appId: String? = null
    var currentVersion: String? = null
    var distributionChannel: String? = null
    var sessionKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)
        1 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId",
            reader)
        2 -> currentVersion = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("currentVersion", "currentVersion", reader)
        3 -> distributionChannel = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("distributionChannel", "distributionChannel", reader)
        4 -> sessionKey = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("sessionKey", "sessionKey", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed because selectName leaves an unmatched name unread; together
          // they drop the whole key/value pair, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // userId is the only required key: if the JSON lacks it, missingProperty throws instead of
    // inventing a value, so {"appId":"x"} fails here after the whole object has been read.
    return GetUserBasisTemplatesRequest(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
    ).also {
      // The four inherited strings keep their defaults when absent, so {"userId":7} yields userId
      // 7 with appId, currentVersion, distributionChannel and sessionKey unchanged.
      it.appId = appId ?: it.appId
      it.currentVersion = currentVersion ?: it.currentVersion
      it.distributionChannel = distributionChannel ?: it.distributionChannel
      it.sessionKey = sessionKey ?: it.sessionKey
    }
  }

  override fun toJson(writer: JsonWriter, value_: GetUserBasisTemplatesRequest?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    intAdapter.toJson(writer, value_.userId)
    writer.name("appId")
    stringAdapter.toJson(writer, value_.appId)
    writer.name("currentVersion")
    stringAdapter.toJson(writer, value_.currentVersion)
    writer.name("distributionChannel")
    stringAdapter.toJson(writer, value_.distributionChannel)
    writer.name("sessionKey")
    stringAdapter.toJson(writer, value_.sessionKey)
    writer.endObject()
  }
}
