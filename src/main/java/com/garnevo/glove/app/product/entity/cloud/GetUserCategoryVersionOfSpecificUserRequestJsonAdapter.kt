/*
 * Reads and writes GetUserCategoryVersionOfSpecificUserRequest as a JSON object through Moshi.
 * fromJson maps each key through options to an index and stores the decoded value in a nullable
 * local. It then constructs the request with userId and overlays any of the four string fields
 * that were present. toJson emits all five fields in the order they are listed in options. The Int
 * and String adapters are created once per adapter instance and shared by every call.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetUserCategoryVersionOfSpecificUserRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetUserCategoryVersionOfSpecificUserRequest>() {
  /**
   * selectName returns the index into this list, and the when branches in fromJson rely on exactly
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "appId",
      "currentVersion", "distributionChannel", "sessionKey")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "userId")

  /**
   * The same String adapter decodes and encodes appId, currentVersion, distributionChannel and
   * sessionKey.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appId")

  /**
   * 65 equals the prefix of 21 characters, plus the 43-character type name, plus the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("GetUserCategoryVersionOfSpecificUserRequest")
      append(')') }

  override fun fromJson(reader: JsonReader): GetUserCategoryVersionOfSpecificUserRequest {
    // A null local after the loop means the key never appeared; a repeated key keeps its last
    // value.
    var userId: Int? = null
    var appId: String? = null
    var currentVersion: String? = null
    var distributionChannel: String? = null
    var sessionKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null is not accepted for any field and raises an unexpected-null error naming the
        // key.
        0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)
        1 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId",
            reader)
        2 -> currentVersion = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("currentVersion", "currentVersion", reader)
        3 -> distributionChannel = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("distributionChannel", "distributionChannel", reader)
        4 -> sessionKey = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("sessionKey", "sessionKey", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Without skipValue the reader would stay on the unknown key's value and the next
          // selectName would fail.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body without userId fails here, after the whole object has been consumed.
    return GetUserCategoryVersionOfSpecificUserRequest(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
    ).apply {
      // For example, JSON holding only userId and appId replaces appId and leaves the other three
      // fields as the object already had them.
      this.appId = appId ?: this.appId
      this.currentVersion = currentVersion ?: this.currentVersion
      this.distributionChannel = distributionChannel ?: this.distributionChannel
      this.sessionKey = sessionKey ?: this.sessionKey
    }
  }

  /**
   * Passing null throws NullPointerException, because this adapter is not null-safe by itself.
   */
  override fun toJson(writer: JsonWriter, value: GetUserCategoryVersionOfSpecificUserRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output always contains all five keys, even those that were absent when the object was
    // read.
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
