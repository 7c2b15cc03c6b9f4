/*
 * Converts CancelSendDelayMessageForEmergencyRequest objects to and from JSON objects using Moshi.
 * fromJson reads each known key into a nullable local and rejects explicit JSON nulls. It then
 * builds the object from the three required values and afterwards sets the four optional
 * properties, only where their keys appeared. toJson writes all seven properties in a fixed order,
 * reusing one Int adapter and one String adapter.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CancelSendDelayMessageForEmergencyRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CancelSendDelayMessageForEmergencyRequest>() {
  /**
   * The position of each name must match the branch numbers in fromJson: selectName returns the
   * index, so "dateTime" gives 2 and an unlisted key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "phoneNumber",
      "dateTime", "appId", "currentVersion", "distributionChannel", "sessionKey")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "userId")

  /**
   * A single String adapter serves all six string properties, for both reading and writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phoneNumber")

  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("CancelSendDelayMessageForEmergencyRequest")
      append(')')
    }

  override fun fromJson(reader: JsonReader): CancelSendDelayMessageForEmergencyRequest {
    var userId: Int? = null
    var phoneNumber: String? = null
    var dateTime: String? = null
    var appId: String? = null
    var currentVersion: String? = null
    var distributionChannel: String? = null
    var sessionKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Every branch throws unexpectedNull on a JSON null, so a key that is present with a null
      // value fails instead of falling back to a default.
      when (reader.selectName(options)) {
        0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)
        1 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
            "phoneNumber", reader)
        2 -> dateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateTime",
            "dateTime", reader)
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
          // Skipping both the name and its value leaves the reader at the next key, so unknown
          // keys are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // userId, phoneNumber and dateTime are required; if any was never read, missingProperty is
    // thrown after the whole object has been consumed.
    return CancelSendDelayMessageForEmergencyRequest(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber",
            reader),
        dateTime = dateTime ?: throw Util.missingProperty("dateTime", "dateTime", reader)
    ).apply {
      // When the key was absent, the property keeps the value the constructor already gave it.
      this.appId = appId ?: this.appId
      this.currentVersion = currentVersion ?: this.currentVersion
      this.distributionChannel = distributionChannel ?: this.distributionChannel
      this.sessionKey = sessionKey ?: this.sessionKey
    }
  }

  override fun toJson(writer: JsonWriter, value: CancelSendDelayMessageForEmergencyRequest?) {
    if (value == null) {
      // A null request is rejected here, so callers must wrap this adapter with nullSafe to write
      // nulls.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    intAdapter.toJson(writer, value.userId)

    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value.phoneNumber)

    writer.name("dateTime")
    stringAdapter.toJson(writer, value.dateTime)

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
