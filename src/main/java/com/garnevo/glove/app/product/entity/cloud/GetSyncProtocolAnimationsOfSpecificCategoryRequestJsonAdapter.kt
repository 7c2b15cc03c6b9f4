/*
 * Converts the animations-of-category request to and from a JSON object through Moshi. fromJson
 * gathers keys in any order into local nullables, builds the object from categoryId alone, then
 * overlays only the other fields the input supplied. toJson writes all five keys in a fixed order.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetSyncProtocolAnimationsOfSpecificCategoryRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GetSyncProtocolAnimationsOfSpecificCategoryRequest>() {
  /**
   * The order of these names sets the indexes selectName returns, so it must match the when
   * branches below; any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("categoryId", "appId", "currentVersion", "distributionChannel", "sessionKey")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "categoryId")

  /**
   * This one adapter is shared by all four String fields, not only appId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "appId")

  /**
   * 72 is the exact length of the output: 21 for the prefix, 50 for the class name and 1 for the
   * closing parenthesis, so the builder never has to grow.
   */
  override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("GetSyncProtocolAnimationsOfSpecificCategoryRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): GetSyncProtocolAnimationsOfSpecificCategoryRequest {
    var categoryId: Int? = null
    var appId: String? = null
    var currentVersion: String? = null
    var distributionChannel: String? = null
    var sessionKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key sent as JSON null is rejected rather than treated as absent, and a repeated key
        // simply overwrites the earlier value.
        0 -> categoryId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId",
            "categoryId", reader)
        1 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId",
            reader)
        2 -> currentVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentVersion", "currentVersion", reader)
        3 -> distributionChannel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distributionChannel", "distributionChannel", reader)
        4 -> sessionKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionKey",
            "sessionKey", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // categoryId is the only required key: {"appId":"x"} fails with a missing-property error,
    // while {"categoryId":5} succeeds and leaves the other four with the values the object held
    // after construction.
    return GetSyncProtocolAnimationsOfSpecificCategoryRequest(
        categoryId = categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader)
    ).apply {
            this.appId = appId ?: this.appId
            this.currentVersion = currentVersion ?: this.currentVersion
            this.distributionChannel = distributionChannel ?: this.distributionChannel
            this.sessionKey = sessionKey ?: this.sessionKey
    }
  }

  override fun toJson(writer: JsonWriter, value: GetSyncProtocolAnimationsOfSpecificCategoryRequest?) {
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
