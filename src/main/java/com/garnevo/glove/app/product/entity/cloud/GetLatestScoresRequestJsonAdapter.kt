/*
 * Reads and writes GetLatestScoresRequest as a JSON object holding userId plus appId,
 * currentVersion, distributionChannel and sessionKey. fromJson walks the object once, storing each
 * recognised key in a nullable local and skipping the rest. It then passes userId to the
 * constructor and sets the four strings only where the JSON gave them. toJson writes all five keys
 * in the same order as the name table.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetLatestScoresRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetLatestScoresRequest>() {
  /**
   * Positions in this table drive the when branches, so index 2 is currentVersion even though the
   * locals below declare it last.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId",
      "appId",
      "currentVersion",
      "distributionChannel",
      "sessionKey")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "userId")

  /**
   * One String adapter serves all four string keys.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appId")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("GetLatestScoresRequest").append(')') }

  override fun fromJson(reader: JsonReader): GetLatestScoresRequest {
    var userId: Int? = null
    var appId: String? = null
    var distributionChannel: String? = null
    var sessionKey: String? = null
    var currentVersion: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // userId must be a JSON number that fits an Int, and a null here throws before the
          // object is built.
          userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
              reader)
        }
        1 -> {
          appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId",
              reader)
        }
        2 -> {
          currentVersion = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("currentVersion", "currentVersion", reader)
        }
        3 -> {
          distributionChannel = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("distributionChannel", "distributionChannel", reader)
        }
        4 -> {
          sessionKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionKey",
              "sessionKey", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A request without userId throws a missing-property error, while absent string keys are
    // tolerated.
    return GetLatestScoresRequest(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
    ).apply {
        // For {"userId":7,"appId":"a"} this sets appId and leaves currentVersion,
        // distributionChannel and sessionKey at the values the object already holds.
        this.appId = appId ?: this.appId
        this.currentVersion = currentVersion ?: this.currentVersion
        this.distributionChannel = distributionChannel ?: this.distributionChannel
        this.sessionKey = sessionKey ?: this.sessionKey
    }
  }

  override fun toJson(writer: JsonWriter, value: GetLatestScoresRequest?) {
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
