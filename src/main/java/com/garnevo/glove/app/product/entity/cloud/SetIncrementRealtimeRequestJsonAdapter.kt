/*
 * Converts SetIncrementRealtimeRequest to and from JSON with Moshi. fromJson scans the object's
 * keys once, reading userId and consumption through one Int adapter and four inherited string
 * properties through one String adapter. It then requires both integers for the constructor and
 * copies over only the strings that appeared. toJson writes all six keys in the same order as the
 * options table.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [SetIncrementRealtimeRequest].
 */
class SetIncrementRealtimeRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SetIncrementRealtimeRequest>() {
  /**
   * Indices 0 and 1 are the two constructor integers and 2 to 5 the inherited strings; the when
   * branches in fromJson rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId",
      "consumption",
      "appId",
      "currentVersion",
      "distributionChannel",
      "sessionKey")

  /**
   * Reads and writes both userId and consumption.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appId")

  /**
   * 49 = 21 prefix characters + 27 for the class name + 1 closing parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("SetIncrementRealtimeRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): SetIncrementRealtimeRequest {
    var userId: Int? = null
    var appId: String? = null
    var currentVersion: String? = null
    var distributionChannel: String? = null
    var sessionKey: String? = null
    // Locals start null so that, after the loop, null means the key never appeared.
    var consumption: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
        }

        1 -> {
          // A JSON null here throws unexpectedNull, while an absent key is only caught after the
          // loop.
          consumption = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consumption", "consumption", reader)
        }

        2 -> {
          appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId", reader)
        }

        3 -> {
          currentVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentVersion", "currentVersion", reader)
        }

        4 -> {
          distributionChannel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distributionChannel", "distributionChannel", reader)
        }

        5 -> {
          sessionKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionKey", "sessionKey", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the unknown key's whole value, nested or not, leaving the reader at
          // the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both integers are required: {"userId":5,"appId":"a"} passes userId 5 but throws
    // missingProperty for consumption, before any string is assigned.
    return SetIncrementRealtimeRequest(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        consumption = consumption ?: throw Util.missingProperty("consumption", "consumption", reader)
    ).apply {
      // Absent strings fall back to the value the new object already has, so initial values
      // survive decoding.
      this.appId = appId ?: this.appId
      this.currentVersion = currentVersion ?: this.currentVersion
      this.distributionChannel = distributionChannel ?: this.distributionChannel
      this.sessionKey = sessionKey ?: this.sessionKey
    }
  }

  /**
   * Every key is written on each call, so the output always has all six names even when the input
   * lacked some.
   */
  override fun toJson(writer: JsonWriter, value: SetIncrementRealtimeRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    intAdapter.toJson(writer, value.userId)
    writer.name("consumption")
    intAdapter.toJson(writer, value.consumption)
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
