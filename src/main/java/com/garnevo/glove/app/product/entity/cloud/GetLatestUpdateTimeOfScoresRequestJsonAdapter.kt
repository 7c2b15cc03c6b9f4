/*
 * Serializes and parses GetLatestUpdateTimeOfScoresRequest with Moshi. fromJson matches keys
 * against a five-name table and keeps each value in a local nullable variable. It then builds the
 * request from the required userId and copies appId, currentVersion, distributionChannel and
 * sessionKey onto it only when they were present. toJson writes all five keys with userId first,
 * and a single String adapter handles all four string keys.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetLatestUpdateTimeOfScoresRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetLatestUpdateTimeOfScoresRequest>() {
  /**
   * selectName returns the index in this list, and the branches 0 to 4 in fromJson depend on that
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "appId",
      "currentVersion", "distributionChannel", "sessionKey")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appId")

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("GetLatestUpdateTimeOfScoresRequest").append(')') }

  override fun fromJson(reader: JsonReader): GetLatestUpdateTimeOfScoresRequest {
    var userId: Int? = null
    var appId: String? = null
    var currentVersion: String? = null
    var distributionChannel: String? = null
    var sessionKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped, a repeated key keeps its last value, and a JSON null for any
      // listed key throws.
      when (reader.selectName(options)) {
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
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing userId fails with a missing-property error even when the other keys are present;
    // absent optional keys leave the request's existing values untouched.
    return GetLatestUpdateTimeOfScoresRequest(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
    ).apply {
      if (appId != null) {
        this.appId = appId
      }
      if (currentVersion != null) {
        this.currentVersion = currentVersion
      }
      if (distributionChannel != null) {
        this.distributionChannel = distributionChannel
      }
      if (sessionKey != null) {
        this.sessionKey = sessionKey
      }
    }
  }

  override fun toJson(writer: JsonWriter, value: GetLatestUpdateTimeOfScoresRequest?) {
    // A null request is rejected; callers that need to write null must wrap the adapter with
    // nullSafe.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Each string key is written from the current property value, so a request whose optional
    // fields were never set still emits those keys.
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
