/*
 * Converts GetStudyVersionOfSpecificCategoryOfSpecificUserRequest to and from a JSON object with
 * Moshi. fromJson gathers each known key into a nullable local. It then builds the object from the
 * two required integers and copies in whichever string fields were present. toJson writes all six
 * keys back, using the same int and string adapters built once from the given Moshi.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetStudyVersionOfSpecificCategoryOfSpecificUserRequestJsonAdapter(moshi: Moshi) :
  JsonAdapter<GetStudyVersionOfSpecificCategoryOfSpecificUserRequest>() {
  /**
   * The position of each name here is the index that selectName returns, so this list must stay in
   * step with the branches in fromJson: userId is 0 and sessionKey is 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "categoryId",
      "appId", "currentVersion", "distributionChannel", "sessionKey")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appId")

  /**
   * The capacity of 76 is the exact length: 21 for the prefix, 54 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(76) {
    append("GeneratedJsonAdapter(").append("GetStudyVersionOfSpecificCategoryOfSpecificUserRequest").append(')') }

  override fun fromJson(reader: JsonReader): GetStudyVersionOfSpecificCategoryOfSpecificUserRequest {
    // A null local means the key has not been read yet; if a key repeats, the later value replaces
    // the earlier one.
    var userId: Int? = null
    var categoryId: Int? = null
    var appId: String? = null
    var currentVersion: String? = null
    var distributionChannel: String? = null
    var sessionKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well leaves the reader positioned on the next name.
          reader.skipValue()
        }
        // A key that is present with a JSON null fails here instead of being treated as absent.
        0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)
        1 -> categoryId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId",
            "categoryId", reader)
        2 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId",
            reader)
        3 -> currentVersion = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("currentVersion", "currentVersion", reader)
        4 -> distributionChannel = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("distributionChannel", "distributionChannel", reader)
        5 -> sessionKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionKey",
            "sessionKey", reader)
      }
    }
    reader.endObject()
    // Only userId and categoryId are required; for {"userId":5} this throws missingProperty for
    // categoryId.
    val result = GetStudyVersionOfSpecificCategoryOfSpecificUserRequest(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        categoryId = categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader)
    )
    // An absent string key keeps the value the object already holds after construction, so a
    // partial payload keeps those defaults.
    result.apply {
      this.appId = appId ?: this.appId
      this.currentVersion = currentVersion ?: this.currentVersion
      this.distributionChannel = distributionChannel ?: this.distributionChannel
      this.sessionKey = sessionKey ?: this.sessionKey
    }
    return result
  }

  /**
   * Every property is written in the fixed order userId, categoryId, appId, currentVersion,
   * distributionChannel, sessionKey, whether or not it came from JSON.
   */
  override fun toJson(writer: JsonWriter, value: GetStudyVersionOfSpecificCategoryOfSpecificUserRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    intAdapter.toJson(writer, value.userId)
    writer.name("categoryId")
    intAdapter.toJson(writer, value.categoryId)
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
