/*
 * Converts ResetPasswordRequest objects to and from JSON objects for Moshi, passing every field
 * through one shared String adapter. Reading matches each key against the options table by
 * position and collects values in local variables. It then builds the object from the four
 * required fields and copies in the four optional ones only when they are present. Writing always
 * emits all eight keys in one fixed order.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResetPasswordRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResetPasswordRequest>() {
  /**
   * Position in this list is the number selectName returns, so "userName" is 0 and "sessionKey" is
   * 7; reordering it without reordering the when branches in fromJson would assign values to the
   * wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userName", "phoneNumber",
      "verificationCode", "password", "appId", "currentVersion", "distributionChannel",
      "sessionKey")

  /**
   * Serves all eight fields; a null read from it is handled by the checks in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userName")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ResetPasswordRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): ResetPasswordRequest {
    var userName: String? = null
    var phoneNumber: String? = null
    var verificationCode: String? = null
    var password: String? = null
    var appId: String? = null
    var currentVersion: String? = null
    var distributionChannel: String? = null
    var sessionKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws for any key, optional ones included, so {"appId":null}
        // fails instead of keeping the default.
        0 -> userName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("userName", "userName", reader)
        1 -> phoneNumber = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
        2 -> verificationCode = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("verificationCode", "verificationCode", reader)
        3 -> password = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("password", "password", reader)
        4 -> appId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("appId", "appId", reader)
        5 -> currentVersion = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("currentVersion", "currentVersion", reader)
        6 -> distributionChannel = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("distributionChannel", "distributionChannel", reader)
        7 -> sessionKey = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sessionKey", "sessionKey", reader)
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          // Skipping the value as well keeps the reader aligned on the next name, so
          // {"extra":{"a":1}} is passed over whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys are checked only after the whole object has been consumed, and in this order,
    // so the first missing one is the one reported.
    if (userName == null) {
      throw Util.missingProperty("userName", "userName", reader)
    }
    if (phoneNumber == null) {
      throw Util.missingProperty("phoneNumber", "phoneNumber", reader)
    }
    if (verificationCode == null) {
      throw Util.missingProperty("verificationCode", "verificationCode", reader)
    }
    if (password == null) {
      throw Util.missingProperty("password", "password", reader)
    }
    val result = ResetPasswordRequest(
        userName = userName,
        phoneNumber = phoneNumber,
        verificationCode = verificationCode,
        password = password
    )
    // An absent optional key leaves whatever value the newly built object already holds.
    result.appId = appId ?: result.appId
    result.currentVersion = currentVersion ?: result.currentVersion
    result.distributionChannel = distributionChannel ?: result.distributionChannel
    result.sessionKey = sessionKey ?: result.sessionKey
    return result
  }

  override fun toJson(writer: JsonWriter, value: ResetPasswordRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in declaration order, independent of the options table.
    writer.beginObject()
    writer.name("userName")
    stringAdapter.toJson(writer, value.userName)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value.phoneNumber)
    writer.name("verificationCode")
    stringAdapter.toJson(writer, value.verificationCode)
    writer.name("password")
    stringAdapter.toJson(writer, value.password)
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
