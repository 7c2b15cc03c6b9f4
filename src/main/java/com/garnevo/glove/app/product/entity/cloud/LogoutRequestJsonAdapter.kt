/*
 * Converts between JSON and LogoutRequest with Moshi, using one non-null string adapter for all
 * five keys. fromJson requires loginSessionKey and passes it to the constructor. It copies the
 * other four keys onto properties the class inherits and keeps their existing values when absent.
 * toJson writes all five keys back in table order.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LogoutRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LogoutRequest>() {
  /**
   * Indices here match fromJson's when branches. Only the first key is a constructor parameter;
   * the last four are inherited properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("loginSessionKey", "appId",
      "currentVersion", "distributionChannel", "sessionKey")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "loginSessionKey")

  override fun toString(): String = "GeneratedJsonAdapter(${"LogoutRequest"})"

  override fun fromJson(reader: JsonReader): LogoutRequest {
    var loginSessionKey: String? = null
    var appId: String? = null
    var currentVersion: String? = null
    var distributionChannel: String? = null
    var sessionKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Every key rejects a JSON null: the check throws with the key name and the reader's path.
        0 -> loginSessionKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loginSessionKey", "loginSessionKey", reader)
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
          // Unknown keys are skipped together with their whole value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // loginSessionKey is required: without it missingProperty throws, so {} fails while
    // {"loginSessionKey":"k"} succeeds.
    return LogoutRequest(
        loginSessionKey = loginSessionKey ?: throw Util.missingProperty("loginSessionKey",
            "loginSessionKey", reader)
    ).apply {
      // The remaining four keys are optional, and a missing one leaves the value already on the
      // object.
      this.appId = appId ?: this.appId
      this.currentVersion = currentVersion ?: this.currentVersion
      this.distributionChannel = distributionChannel ?: this.distributionChannel
      this.sessionKey = sessionKey ?: this.sessionKey
    }
  }

  /**
   * Writes every key with the non-null adapter. A null request throws, and the message names
   * nullSafe() as the way to accept null.
   */
  override fun toJson(writer: JsonWriter, value: LogoutRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("loginSessionKey")
    stringAdapter.toJson(writer, value.loginSessionKey)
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
