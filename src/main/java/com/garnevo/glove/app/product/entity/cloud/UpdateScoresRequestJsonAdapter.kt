/*
 * Converts UpdateScoresRequest objects to and from JSON with Moshi. fromJson matches each key
 * against a fixed name table and reads its value into a local with one of two shared value
 * adapters. It then builds the request from the three required values and copies the four optional
 * ones onto it. toJson writes all seven keys back in one fixed order.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class UpdateScoresRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateScoresRequest>() {
  /**
   * Positions 0 to 6 here are the case numbers in fromJson, so reordering this table without the
   * when branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "progressState",
      "updateTime", "appId", "currentVersion", "distributionChannel", "sessionKey")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "userId")

  /**
   * This single String adapter reads and writes all six string keys, not just progressState.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "progressState")

  override fun toString(): String = "GeneratedJsonAdapter(" + "UpdateScoresRequest" + ")"

  override fun fromJson(reader: JsonReader): UpdateScoresRequest {
    // Each local starts as null, so after the loop null means the key never appeared; a repeated
    // key simply overwrites the earlier value.
    var userId: Int? = null
    var progressState: String? = null
    var updateTime: String? = null
    var appId: String? = null
    var currentVersion: String? = null
    var distributionChannel: String? = null
    var sessionKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected for every key, optional ones included, while an absent
        // key is only checked after the loop.
        0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)
        1 -> progressState = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("progressState", "progressState", reader)
        2 -> updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime",
            "updateTime", reader)
        3 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId",
            reader)
        4 -> currentVersion = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("currentVersion", "currentVersion", reader)
        5 -> distributionChannel = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("distributionChannel", "distributionChannel", reader)
        6 -> sessionKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionKey",
            "sessionKey", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped along with the name, or it would be read as the next name;
          // for example, "extra":[1,2] is dropped whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required values are checked in argument order, so {"userId":5} fails on progressState even
    // though the object itself parsed.
    return UpdateScoresRequest(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        progressState = progressState ?: throw Util.missingProperty("progressState",
            "progressState", reader),
        updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime",
            reader)
    ).apply {
      // An absent optional key keeps whatever value the constructed object already holds instead
      // of overwriting it with null.
      this.appId = appId ?: this.appId
      this.currentVersion = currentVersion ?: this.currentVersion
      this.distributionChannel = distributionChannel ?: this.distributionChannel
      this.sessionKey = sessionKey ?: this.sessionKey
    }
  }

  override fun toJson(writer: JsonWriter, value: UpdateScoresRequest?) {
    // A null input is refused rather than written as JSON null; a nullSafe() wrapper is what
    // handles nullable values.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    intAdapter.toJson(writer, value.userId)
    writer.name("progressState")
    stringAdapter.toJson(writer, value.progressState)
    writer.name("updateTime")
    stringAdapter.toJson(writer, value.updateTime)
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
