/*
 * Reads and writes GetSystemTemplateByIdsResponse as JSON with Moshi. fromJson gathers templates,
 * deprecated, errorCode and successful into nullable locals. It then assigns them to a new,
 * argument-free instance. toJson writes the same four keys in that order. Three delegate adapters
 * (String, Boolean, Int) are resolved once, and the Boolean one is shared by deprecated and
 * successful.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetSystemTemplateByIdsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetSystemTemplateByIdsResponse>() {
  /**
   * These indices (templates 0 through successful 3) must line up with the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("templates", "deprecated",
      "errorCode", "successful")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "templates")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "deprecated")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "errorCode")

  /**
   * Capacity 52 is the 21-character prefix, 30 for the class name and 1 for ')'.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("GetSystemTemplateByIdsResponse").append(')') }

  override fun fromJson(reader: JsonReader): GetSystemTemplateByIdsResponse {
    var templates: String? = null
    var deprecated: Boolean? = null
    var errorCode: Int? = null
    var successful: Boolean? = null
    reader.beginObject()
   while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Explicit null is rejected for each of the four keys.
        0 -> templates = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("templates",
        "templates", reader)
        1 -> deprecated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deprecated",
        "deprecated", reader)
        2 -> errorCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode",
        "errorCode", reader)
        3 -> successful = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("successful",
        "successful", reader)
        -1 -> {
          // Keys outside options are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Nothing is required: the object is built without arguments, and each key absent from the
    // JSON leaves the instance's own value in place.
    return GetSystemTemplateByIdsResponse().apply { this.templates = templates ?: this.templates
      this.deprecated = deprecated ?: this.deprecated
      this.errorCode = errorCode ?: this.errorCode
      this.successful = successful ?: this.successful
    } }

  override fun toJson(writer: JsonWriter, value: GetSystemTemplateByIdsResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("templates")
    stringAdapter.toJson(writer, value.templates)
    writer.name("deprecated")
    booleanAdapter.toJson(writer, value.deprecated)
    writer.name("errorCode")
    intAdapter.toJson(writer, value.errorCode)
    writer.name("successful")
    booleanAdapter.toJson(writer, value.successful)
    writer.endObject()
  }
}
