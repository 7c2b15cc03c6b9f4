/*
 * Converts SetIncrementOneSentenceRequest to and from JSON with Moshi. fromJson reads userId with
 * an Int adapter and four string keys with one shared String adapter. It constructs the request
 * from userId, then assigns the string properties the object inherits, keeping each one's existing
 * value when its key was absent. toJson emits userId followed by the four inherited strings, in
 * that fixed order.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [SetIncrementOneSentenceRequest].
 */
class SetIncrementOneSentenceRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SetIncrementOneSentenceRequest>() {
  /**
   * Positions 0 to 4 map to the when branches in fromJson; any other key gives -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId",
      "appId",
      "currentVersion",
      "distributionChannel",
      "sessionKey")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "userId")

  /**
   * Shared by appId, currentVersion, distributionChannel and sessionKey.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appId")

  /**
   * 52 = 21 prefix characters + 30 for the class name + 1 closing parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("SetIncrementOneSentenceRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): SetIncrementOneSentenceRequest {
    var userId: Int? = null
    var appId: String? = null
    var currentVersion: String? = null
    var distributionChannel: String? = null
    var sessionKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a known key throws instead of counting as missing; every branch below
          // follows the same rule.
          userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
        }

        1 -> {
          appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId", reader)
        }

        2 -> {
          currentVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentVersion", "currentVersion", reader)
        }

        3 -> {
          distributionChannel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distributionChannel", "distributionChannel", reader)
        }

        4 -> {
          sessionKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionKey", "sessionKey", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName consumes the unmatched key and skipValue its value,
          // including a whole nested object or array, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing userId throws missingProperty; for {"userId":3,"sessionKey":"k"} the result has
    // userId 3 and sessionKey "k", while the other three strings stay as construction set them.
    return SetIncrementOneSentenceRequest(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
    ).apply {
      this.appId = appId ?: this.appId
      this.currentVersion = currentVersion ?: this.currentVersion
      this.distributionChannel = distributionChannel ?: this.distributionChannel
      this.sessionKey = sessionKey ?: this.sessionKey
    }
  }

  /**
   * Writes all five keys every time, whether or not fromJson found them, so the output can contain
   * keys the input lacked.
   */
  override fun toJson(writer: JsonWriter, value: SetIncrementOneSentenceRequest?) {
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
