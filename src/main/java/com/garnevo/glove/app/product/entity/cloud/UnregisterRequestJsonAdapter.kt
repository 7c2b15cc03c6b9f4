/*
 * Converts an UnregisterRequest to and from a JSON object with Moshi. fromJson collects each key
 * into a local nullable slot, requires phoneNumber and verificationCode, builds the object from
 * those two, and then overwrites the four other properties only where the JSON supplied them.
 * toJson writes all six keys in a fixed order. One String adapter serves every field.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UnregisterRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UnregisterRequest>() {
  /**
   * The order of these names must match the branch numbers in fromJson, because selectName returns
   * the position of the matched name, or -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("phoneNumber",
      "verificationCode", "appId", "currentVersion", "distributionChannel", "sessionKey")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phoneNumber")

  /**
   * The capacity 39 is the exact result length: 21 prefix characters, 17 for the type name and the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("UnregisterRequest").append(')') }

  public override fun fromJson(reader: JsonReader): UnregisterRequest {
    var phoneNumber: String? = null
    var verificationCode: String? = null
    var appId: String? = null
    var currentVersion: String? = null
    var distributionChannel: String? = null
    var sessionKey: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here for every key, including the optional ones; only an
        // absent key leaves its slot null.
        0 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
            "phoneNumber", reader)
        1 -> verificationCode = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("verificationCode", "verificationCode", reader)
        2 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId",
            reader)
        3 -> currentVersion = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("currentVersion", "currentVersion", reader)
        4 -> distributionChannel = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("distributionChannel", "distributionChannel", reader)
        5 -> sessionKey = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sessionKey", "sessionKey", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Both checks run after endObject, so the whole object is consumed before a missing required
    // key is reported.
    phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader)
    verificationCode ?: throw Util.missingProperty("verificationCode", "verificationCode", reader)

    val result = UnregisterRequest(
        phoneNumber,
        verificationCode
    )
    // An absent key keeps whatever the constructor assigned; for example, JSON with only
    // phoneNumber, verificationCode and an unknown key yields an object whose appId is untouched,
    // and the unknown key was skipped.
    result.appId = appId ?: result.appId
    result.currentVersion = currentVersion ?: result.currentVersion
    result.distributionChannel = distributionChannel ?: result.distributionChannel
    result.sessionKey = sessionKey ?: result.sessionKey
    return result
  }

  public override fun toJson(writer: JsonWriter, value: UnregisterRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The keys go out in the same order as the options list, with the four optional ones always
    // included.
    writer.beginObject()
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value.phoneNumber)
    writer.name("verificationCode")
    stringAdapter.toJson(writer, value.verificationCode)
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
