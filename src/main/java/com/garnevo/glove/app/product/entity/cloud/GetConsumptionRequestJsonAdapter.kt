/*
 * Reads and writes GetConsumptionRequest as a JSON object holding userId plus appId,
 * currentVersion, distributionChannel and sessionKey. fromJson collects recognised values into
 * nullable locals and skips unknown keys. It then passes userId to the constructor and assigns the
 * other four afterwards. toJson always writes all five keys in the same order.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetConsumptionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GetConsumptionRequest>() {
  /**
   * The index order here fixes the numbering of the branches in fromJson: 0 is userId and 4 is
   * sessionKey.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "appId", "currentVersion",
      "distributionChannel", "sessionKey")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "userId")

  /**
   * Shared by all four string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "appId")

  /**
   * 43 is 21 for the prefix, 21 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("GetConsumptionRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): GetConsumptionRequest {
    var userId: Int? = null
    var appId: String? = null
    var currentVersion: String? = null
    var distributionChannel: String? = null
    var sessionKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null and a missing userId are both errors, but they fail at different points: a
        // null fails here, and an absent key fails after the loop.
        0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
        1 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId", reader)
        2 -> currentVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentVersion",
            "currentVersion", reader)
        3 -> distributionChannel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distributionChannel",
            "distributionChannel", reader)
        4 -> sessionKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionKey", "sessionKey",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // userId is the only constructor parameter, so it must be resolved first. The string fields
    // are copied in apply and, when absent, keep the defaults the constructor left.
    return GetConsumptionRequest(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
    ).apply {
      this.appId = appId ?: this.appId
      this.currentVersion = currentVersion ?: this.currentVersion
      this.distributionChannel = distributionChannel ?: this.distributionChannel
      this.sessionKey = sessionKey ?: this.sessionKey
    }
  }

  override fun toJson(writer: JsonWriter, value: GetConsumptionRequest?) {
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
