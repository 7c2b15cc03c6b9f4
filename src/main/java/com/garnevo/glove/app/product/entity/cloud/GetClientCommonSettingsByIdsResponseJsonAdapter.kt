/*
 * Converts GetClientCommonSettingsByIdsResponse to and from a JSON object with the keys settings,
 * deprecated, errorCode and successful. Reading scans the object once, collects the matched values
 * into locals, then copies them onto a new instance. Writing emits all four keys in a fixed order.
 * The value adapters are looked up once, at construction, and reused on every call.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetClientCommonSettingsByIdsResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<GetClientCommonSettingsByIdsResponse>() {
  /**
   * The position of each name here is the index selectName returns, so branches 0 to 3 in fromJson
   * must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("settings", "deprecated", "errorCode", "successful")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "settings")

  /**
   * One boolean adapter serves both deprecated and successful.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "deprecated")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "errorCode")

  /**
   * Capacity 58 is the exact length: 21 for the prefix, 36 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(58) {
    append("GeneratedJsonAdapter(").append("GetClientCommonSettingsByIdsResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): GetClientCommonSettingsByIdsResponse {
    var settings: String? = null
    var deprecated: Boolean? = null
    var errorCode: Int? = null
    var successful: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null throws here rather than falling back to the
        // default.
        0 -> settings = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("settings", "settings", reader)
        1 -> deprecated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deprecated", "deprecated",
            reader)
        2 -> errorCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode", "errorCode", reader)
        3 -> successful = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("successful", "successful",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys absent from the input keep whatever the no-argument constructor set, and if a key
    // repeats, the last value read wins.
    return GetClientCommonSettingsByIdsResponse().apply {
      this.settings = settings ?: this.settings
      this.deprecated = deprecated ?: this.deprecated
      this.errorCode = errorCode ?: this.errorCode
      this.successful = successful ?: this.successful
    }
  }

  override fun toJson(writer: JsonWriter, value: GetClientCommonSettingsByIdsResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("settings")
    stringAdapter.toJson(writer, value.settings)
    writer.name("deprecated")
    booleanAdapter.toJson(writer, value.deprecated)
    writer.name("errorCode")
    intAdapter.toJson(writer, value.errorCode)
    writer.name("successful")
    booleanAdapter.toJson(writer, value.successful)
    writer.endObject()
  }
}
