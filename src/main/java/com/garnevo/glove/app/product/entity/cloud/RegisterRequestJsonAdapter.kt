/*
 * Converts RegisterRequest to and from JSON objects with Moshi. fromJson matches each key against
 * the options table by index and reads values through one shared String adapter and one Int
 * adapter. It then builds the object from the six constructor fields, which are required. The four
 * CommonRequest fields are applied afterwards, and only when they were present. toJson writes all
 * ten fields in a fixed order, so the options order and the branch numbers in fromJson must stay
 * in step.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegisterRequest>() {
  /**
   * selectName returns a name's position in this list, which the when branches in fromJson match
   * on; reordering names without renumbering those branches would put values into the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userName", "password", "category",
      "nickName", "phoneNumber", "verificationCode", "appId", "currentVersion",
      "distributionChannel", "sessionKey")

  /**
   * This single adapter reads and writes all nine String fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "category")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RegisterRequest").append(')') }

  /**
   * Each local stays null until its key is read, so a null after the loop means that key never
   * appeared.
   */
  override fun fromJson(reader: JsonReader): RegisterRequest {
    var userName1: String? = null
    var password1: String? = null
    var category1: Int? = null
    var nickName1: String? = null
    var phoneNumber1: String? = null
    var verificationCode1: String? = null
    var appId1: String? = null
    var currentVersion1: String? = null
    var distributionChannel1: String? = null
    var sessionKey1: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, even for the optional appId-style keys; only a
        // missing key is treated as absent.
        0 -> userName1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName",
            "userName", reader)
        1 -> password1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
            "password", reader)
        2 -> category1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
            "category", reader)
        3 -> nickName1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickName",
            "nickName", reader)
        4 -> phoneNumber1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
            "phoneNumber", reader)
        5 -> verificationCode1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verificationCode",
            "verificationCode", reader)
        6 -> appId1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId",
            reader)
        7 -> currentVersion1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentVersion",
            "currentVersion", reader)
        8 -> distributionChannel1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distributionChannel",
            "distributionChannel", reader)
        9 -> sessionKey1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionKey",
            "sessionKey", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are detected only after the whole object has been read, and the first
    // missing one in this order is reported.
    return RegisterRequest(
        userName = userName1 ?: throw Util.missingProperty("userName", "userName", reader),
        password = password1 ?: throw Util.missingProperty("password", "password", reader),
        category = category1 ?: throw Util.missingProperty("category", "category", reader),
        nickName = nickName1 ?: throw Util.missingProperty("nickName", "nickName", reader),
        phoneNumber = phoneNumber1 ?: throw Util.missingProperty("phoneNumber", "phoneNumber",
            reader),
        verificationCode = verificationCode1 ?: throw Util.missingProperty("verificationCode",
            "verificationCode", reader)
    ).apply {
      // A key absent from the JSON leaves the value the new object already holds for that
      // inherited property instead of setting it to null.
      this.appId = appId1 ?: this.appId
      this.currentVersion = currentVersion1 ?: this.currentVersion
      this.distributionChannel = distributionChannel1 ?: this.distributionChannel
      this.sessionKey = sessionKey1 ?: this.sessionKey
    }
  }

  override fun toJson(writer: JsonWriter, value: RegisterRequest?) {
    // Null is rejected here, so callers that may hold null must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written on each call, including the inherited ones, in the same order as the
    // options list.
    writer.beginObject()
    writer.name("userName")
    stringAdapter.toJson(writer, value.userName)
    writer.name("password")
    stringAdapter.toJson(writer, value.password)
    writer.name("category")
    intAdapter.toJson(writer, value.category)
    writer.name("nickName")
    stringAdapter.toJson(writer, value.nickName)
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
