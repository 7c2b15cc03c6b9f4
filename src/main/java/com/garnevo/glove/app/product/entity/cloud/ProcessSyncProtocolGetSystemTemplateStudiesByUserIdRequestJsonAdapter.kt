/*
 * Reads and writes a ProcessSyncProtocolGetSystemTemplateStudiesByUserIdRequest as a JSON object
 * with Moshi. fromJson walks the keys once, keeping each known value in a local nullable and
 * skipping unknown keys. It fails if userId or callCount is missing and fills the four string
 * properties only from keys that appeared. toJson always emits the same six keys in a fixed
 * sequence, using the shared Int and String adapters.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ProcessSyncProtocolGetSystemTemplateStudiesByUserIdRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProcessSyncProtocolGetSystemTemplateStudiesByUserIdRequest>() {
  /**
   * selectName returns positions in this list, and the when in fromJson depends on them, so both
   * must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "callCount", "appId",
      "currentVersion", "distributionChannel", "sessionKey")

  /**
   * Shared by userId and callCount; fromJson and toJson both go through it.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "appId")

  /**
   * 80 is the exact string length: a 21-character prefix, the 58-character class name and ')'.
   */
  override fun toString(): String = buildString(80) {
      append("GeneratedJsonAdapter(").append("ProcessSyncProtocolGetSystemTemplateStudiesByUserIdRequest").append(')') }

  override fun fromJson(reader: JsonReader): ProcessSyncProtocolGetSystemTemplateStudiesByUserIdRequest {
    var userId: Int? = null
    var callCount: Int? = null
    var appId: String? = null
    var currentVersion: String? = null
    var distributionChannel: String? = null
    var sessionKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An index of -1 means the key is not in options; 0 to 5 follow the options order.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Without skipping the value too, the reader would stay on it and the next selectName
          // would not find a name.
          reader.skipValue()
        }
        0 -> {
          val _value = intAdapter.fromJson(reader)
          // A literal null throws here rather than being treated as a missing key; if a key
          // appears twice, the last value wins.
          if (_value == null) {
            throw Util.unexpectedNull("userId", "userId", reader)
          }
          userId = _value
        }
        1 -> {
          val _value = intAdapter.fromJson(reader)
          if (_value == null) {
            throw Util.unexpectedNull("callCount", "callCount", reader)
          }
          callCount = _value
        }
        2 -> {
          val _value = stringAdapter.fromJson(reader)
          if (_value == null) {
            throw Util.unexpectedNull("appId", "appId", reader)
          }
          appId = _value
        }
        3 -> {
          val _value = stringAdapter.fromJson(reader)
          if (_value == null) {
            throw Util.unexpectedNull("currentVersion", "currentVersion", reader)
          }
          currentVersion = _value
        }
        4 -> {
          val _value = stringAdapter.fromJson(reader)
          if (_value == null) {
            throw Util.unexpectedNull("distributionChannel", "distributionChannel", reader)
          }
          distributionChannel = _value
        }
        5 -> {
          val _value = stringAdapter.fromJson(reader)
          if (_value == null) {
            throw Util.unexpectedNull("sessionKey", "sessionKey", reader)
          }
          sessionKey = _value
        }
        else -> {
        }
      }
    }
    // The required-key checks below run only once endObject has consumed the whole object.
    reader.endObject()
    if (userId == null) {
      throw Util.missingProperty("userId", "userId", reader)
    }

    // With input such as {"userId":5,"appId":"x"}, the userId check passes and this one throws.
    if (callCount == null) {
      throw Util.missingProperty("callCount", "callCount", reader)
    }

    return ProcessSyncProtocolGetSystemTemplateStudiesByUserIdRequest(
        userId = userId,
        callCount = callCount
    ).apply {
      // When appId was absent, the local is null and the object keeps its existing appId; the
      // other three strings follow the same rule.
      this.appId = appId ?: this.appId
      this.currentVersion = currentVersion ?: this.currentVersion
      this.distributionChannel = distributionChannel ?: this.distributionChannel
      this.sessionKey = sessionKey ?: this.sessionKey
    }
  }

  override fun toJson(writer: JsonWriter,
      value: ProcessSyncProtocolGetSystemTemplateStudiesByUserIdRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output lists all six keys in this fixed order whatever the input was, so a
    // read-then-write round trip may add keys.
    writer.beginObject()
    writer.name("userId")
    intAdapter.toJson(writer, value.userId)
    writer.name("callCount")
    intAdapter.toJson(writer, value.callCount)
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
