/*
 * Converts SendMessageForEmergencyRequest to and from a JSON object with Moshi. Three delegate
 * adapters, built once from the Moshi instance, handle the Int, String and string-map values.
 * fromJson collects each known field into a local and then builds the object, while toJson writes
 * every field back in a fixed order. The six constructor fields must be present and non-null when
 * reading, but the four fields set after construction may be absent.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SendMessageForEmergencyRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SendMessageForEmergencyRequest>() {
  /**
   * Names are matched by position: selectName returns the index in this list, so "realName" gives
   * 2, and the when branches in fromJson depend on this order. Adding or reordering a name means
   * changing both places together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "phoneNumber",
      "realName", "contacts", "latestTriggerMessageDate", "latestDayTriggerMessageCount", "appId",
      "currentVersion", "distributionChannel", "sessionKey")

  /**
   * One adapter is reused for both Int fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "userId")

  /**
   * One adapter is reused for every String field, including the four assigned after construction.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phoneNumber")

  /**
   * Built from a parameterized map type so that contacts decodes with String keys and String
   * values.
   */
  private val mutableMapOfStringStringAdapter: JsonAdapter<MutableMap<String, String>> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      String::class.java), emptySet(), "contacts")

  override fun toString(): String = "GeneratedJsonAdapter(SendMessageForEmergencyRequest)"

  /**
   * Each field starts as null so that an absent name can be told apart from a present one. If a
   * name repeats in the JSON, the later value replaces the earlier one.
   */
  override fun fromJson(reader: JsonReader): SendMessageForEmergencyRequest {
    var userId: Int? = null
    var phoneNumber: String? = null
    var realName: String? = null
    var contacts: MutableMap<String, String>? = null
    var latestTriggerMessageDate: String? = null
    var latestDayTriggerMessageCount: Int? = null
    var appId: String? = null
    var currentVersion: String? = null
    var distributionChannel: String? = null
    var sessionKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null for any known name throws at once through unexpectedNull, while a name not in
      // options gives -1.
      when (reader.selectName(options)) {
        0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)
        1 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
        2 -> realName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("realName",
            "realName", reader)
        3 -> contacts = mutableMapOfStringStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("contacts", "contacts", reader)
        4 -> latestTriggerMessageDate = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("latestTriggerMessageDate", "latestTriggerMessageDate", reader)
        5 -> latestDayTriggerMessageCount = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("latestDayTriggerMessageCount", "latestDayTriggerMessageCount",
                reader)
        6 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId",
            reader)
        7 -> currentVersion = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("currentVersion", "currentVersion", reader)
        8 -> distributionChannel = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("distributionChannel", "distributionChannel", reader)
        9 -> sessionKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionKey",
            "sessionKey", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its whole value, even a nested object or array, are skipped so the
          // reader stays aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field that never appeared throws through missingProperty. For example, a body
    // without latestDayTriggerMessageCount fails here, only after the whole object has been read.
    return SendMessageForEmergencyRequest(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber",
        reader),
        realName = realName ?: throw Util.missingProperty("realName", "realName", reader),
        contacts = contacts ?: throw Util.missingProperty("contacts", "contacts", reader),
        latestTriggerMessageDate = latestTriggerMessageDate ?: throw
            Util.missingProperty("latestTriggerMessageDate", "latestTriggerMessageDate", reader),
        latestDayTriggerMessageCount = latestDayTriggerMessageCount ?: throw
            Util.missingProperty("latestDayTriggerMessageCount", "latestDayTriggerMessageCount",
        reader)
    ).apply {
      // The four inherited fields are assigned only when they were read. An absent one keeps the
      // value the object already holds after construction.
      this.appId = appId ?: this.appId
      this.currentVersion = currentVersion ?: this.currentVersion
      this.distributionChannel = distributionChannel ?: this.distributionChannel
      this.sessionKey = sessionKey ?: this.sessionKey
    }
  }

  /**
   * A null value throws rather than writing JSON null; callers that need null must wrap the
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: SendMessageForEmergencyRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All ten names are written, inherited ones included, in the same order as the options list.
    writer.beginObject()
    writer.name("userId")
    intAdapter.toJson(writer, value.userId)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value.phoneNumber)
    writer.name("realName")
    stringAdapter.toJson(writer, value.realName)
    writer.name("contacts")
    mutableMapOfStringStringAdapter.toJson(writer, value.contacts)
    writer.name("latestTriggerMessageDate")
    stringAdapter.toJson(writer, value.latestTriggerMessageDate)
    writer.name("latestDayTriggerMessageCount")
    intAdapter.toJson(writer, value.latestDayTriggerMessageCount)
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
