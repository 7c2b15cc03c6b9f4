/*
 * Reads and writes GetClientCommonSettingsResponse as a JSON object of settings, deprecated,
 * errorCode and successful. fromJson gathers each recognised value in a nullable local and skips
 * any other key. After the closing brace it builds the result by assigning only the values that
 * appeared. toJson writes the same four keys in order.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetClientCommonSettingsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetClientCommonSettingsResponse>() {
  /**
   * selectName returns the index of the matched name in this list, or -1, which is why the when
   * branches are numbered to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("settings", "deprecated", "errorCode", "successful")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "settings")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "deprecated")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "errorCode")

  /**
   * 53 is 21 characters of prefix, plus 31 of class name, plus 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(53) {
    append("GeneratedJsonAdapter(").append("GetClientCommonSettingsResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): GetClientCommonSettingsResponse {
    var settings: String? = null
    var deprecated: Boolean? = null
    var errorCode: Int? = null
    var successful: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> settings = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("settings", "settings", reader)
        1 -> deprecated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deprecated", "deprecated",
            reader)
        2 -> errorCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode", "errorCode", reader)
        3 -> successful = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("successful", "successful",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects or arrays, so unknown
          // fields never abort the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The result is always the base class, even though the type is open; likewise, toJson writes
    // only these four fields of a subclass instance.
    return GetClientCommonSettingsResponse().apply {
      this.settings = settings ?: this.settings
      this.deprecated = deprecated ?: this.deprecated
      this.errorCode = errorCode ?: this.errorCode
      this.successful = successful ?: this.successful
    }
  }

  override fun toJson(writer: JsonWriter, value: GetClientCommonSettingsResponse?) {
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
