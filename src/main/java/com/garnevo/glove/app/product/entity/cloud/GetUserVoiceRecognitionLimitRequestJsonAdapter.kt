/*
 * Maps GetUserVoiceRecognitionLimitRequest to and from a JSON object whose keys are userId plus
 * four string properties from CommonRequest: appId, currentVersion, distributionChannel and
 * sessionKey. Reading fills nullable locals, passes the single required value, userId, to the
 * constructor, and then assigns the string keys inside apply. All four strings share one delegate
 * adapter, while userId goes through the int adapter.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetUserVoiceRecognitionLimitRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetUserVoiceRecognitionLimitRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "userId",
      "appId",
      "currentVersion",
      "distributionChannel",
      "sessionKey")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appId")

  /**
   * 57 is 21 prefix characters plus 35 for the type name plus 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("GetUserVoiceRecognitionLimitRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): GetUserVoiceRecognitionLimitRequest {
      var userId: Int? = null
      var appId: String? = null
      var currentVersion: String? = null
      var distributionChannel: String? = null
      var sessionKey: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
            // A JSON null for userId throws here, which is separate from the missing-key error
            // raised after the loop.
            0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
                reader)
            1 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId",
                reader)
            2 -> currentVersion = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("currentVersion", "currentVersion", reader)
            3 -> distributionChannel = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("distributionChannel", "distributionChannel", reader)
            4 -> sessionKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionKey",
                "sessionKey", reader)
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              // Unknown keys, such as a stray "locale", are discarded together with their value.
              reader.skipValue()
            }
          }
        }
      reader.endObject()
      // The missing-key check runs only after endObject, so the whole object is consumed first;
      // for example, {"appId":"a"} is read fully and then fails because userId is missing.
      return GetUserVoiceRecognitionLimitRequest(
          userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
      ).apply {
          // String keys that are absent keep whatever value the constructed request already holds.
          this.appId = appId ?: this.appId
          this.currentVersion = currentVersion ?: this.currentVersion
          this.distributionChannel = distributionChannel ?: this.distributionChannel
          this.sessionKey = sessionKey ?: this.sessionKey
      }
  }

  override fun toJson(writer: JsonWriter, value: GetUserVoiceRecognitionLimitRequest?) {
      if (value == null) {
          throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      // userId is written first, followed by the four strings in the same order as the option
      // table.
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
