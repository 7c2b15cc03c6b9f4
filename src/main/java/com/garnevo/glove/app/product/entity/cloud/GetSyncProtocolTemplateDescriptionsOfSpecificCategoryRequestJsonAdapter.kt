/*
 * Converts GetSyncProtocolTemplateDescriptionsOfSpecificCategoryRequest to and from a JSON object
 * using Moshi. fromJson reads the object key by key and holds each value in a local variable. Only
 * after endObject does it build the request from categoryId and copy the four strings onto it.
 * toJson writes all five keys in a fixed order. The Int and String delegate adapters are looked up
 * once, at construction, and reused on every call.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetSyncProtocolTemplateDescriptionsOfSpecificCategoryRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetSyncProtocolTemplateDescriptionsOfSpecificCategoryRequest>() {
  /**
   * The position of each name here is the index that selectName returns, and the when branches in
   * fromJson rely on it; reordering one without the other sends values to the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("categoryId", "appId",
      "currentVersion", "distributionChannel", "sessionKey")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "categoryId")

  /**
   * One String adapter serves all four string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "appId")

  /**
   * Capacity 82 is the 21-character prefix, plus the 60-character class name, plus 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(82) {
      append("GeneratedJsonAdapter(").append("GetSyncProtocolTemplateDescriptionsOfSpecificCategoryRequest").append(')') }

  override
      fun
      fromJson(reader: JsonReader): GetSyncProtocolTemplateDescriptionsOfSpecificCategoryRequest {
    var categoryId: Int? = null
    var appId: String? = null
    var currentVersion: String? = null
    var distributionChannel: String? = null
    var sessionKey: String? = null
    reader.beginObject()
   while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws instead of being stored; if a key appears twice, the later
        // value overwrites the earlier one.
        0 -> categoryId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId",
        "categoryId", reader)
        1 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId",
        reader)
        2 -> currentVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
        "currentVersion", "currentVersion", reader)
        3 -> distributionChannel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distributionChannel",
        "distributionChannel", reader)
        4 -> sessionKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionKey",
        "sessionKey", reader)
        -1 -> {
          // selectName gives -1 for names not in options, so the key and its entire value are
          // skipped and unknown fields are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // categoryId is required and throws when absent; a string key missing from the JSON leaves the
    // value the new object already holds.
    return GetSyncProtocolTemplateDescriptionsOfSpecificCategoryRequest(categoryId ?: throw
        Util.missingProperty("categoryId", "categoryId", reader)).apply { this.appId = appId ?:
        this.appId
      this.currentVersion = currentVersion ?: this.currentVersion
      this.distributionChannel = distributionChannel ?: this.distributionChannel
      this.sessionKey = sessionKey ?: this.sessionKey
    } }

  override fun toJson(writer: JsonWriter,
      value: GetSyncProtocolTemplateDescriptionsOfSpecificCategoryRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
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
