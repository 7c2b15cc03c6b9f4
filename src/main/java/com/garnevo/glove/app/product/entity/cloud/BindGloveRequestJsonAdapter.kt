/*
 * Converts BindGloveRequest to and from JSON with Moshi. fromJson reads each recognised key into a
 * nullable local, then builds the object from the two constructor fields. It copies the four
 * inherited fields onto the object only when they were present in the input. toJson writes all six
 * fields in a fixed order. The int and string delegate adapters are fetched once from the Moshi
 * instance when this adapter is built, and both directions share them.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BindGloveRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BindGloveRequest>() {
  /**
   * Index positions here match the when branches in fromJson: position 0 is userId and position 5
   * is sessionKey, so reordering this list would misroute values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "gloveUniqueCode",
      "appId", "currentVersion", "distributionChannel", "sessionKey")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "userId")

  /**
   * This one non-null string adapter serves all five string fields, the inherited ones included.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "gloveUniqueCode")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("BindGloveRequest").append(')') }

  override fun fromJson(reader: JsonReader): BindGloveRequest {
    var userId: Int? = null
    var gloveUniqueCode: String? = null
    var appId: String? = null
    var currentVersion: String? = null
    var distributionChannel: String? = null
    var sessionKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the option index, or -1 for a name not in the list. An explicit JSON null
      // under any known name throws instead of being stored.
      when (reader.selectName(options)) {
        0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "userId", reader)
        1 -> gloveUniqueCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "gloveUniqueCode", "gloveUniqueCode", reader)
        2 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId",
            "appId", reader)
        3 -> currentVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "currentVersion", "currentVersion", reader)
        4 -> distributionChannel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "distributionChannel", "distributionChannel", reader)
        5 -> sessionKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionKey",
            "sessionKey", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing userId or gloveUniqueCode throws here. For example, {"userId":3} fails on
    // gloveUniqueCode.
    return BindGloveRequest(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        gloveUniqueCode = gloveUniqueCode ?: throw Util.missingProperty("gloveUniqueCode",
            "gloveUniqueCode", reader)
    ).apply {
            // An absent inherited field keeps the value the object already holds instead of being
            // overwritten.
            this.appId = appId ?: this.appId
            this.currentVersion = currentVersion ?: this.currentVersion
            this.distributionChannel = distributionChannel ?: this.distributionChannel
            this.sessionKey = sessionKey ?: this.sessionKey
        }
  }

  /**
   * Always writes all six names, even when a value equals its default.
   */
  override fun toJson(writer: JsonWriter, value: BindGloveRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    intAdapter.toJson(writer, value.userId)
    writer.name("gloveUniqueCode")
    stringAdapter.toJson(writer, value.gloveUniqueCode)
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
