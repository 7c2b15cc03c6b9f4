/*
 * Maps GetTemplateDescriptionsOfSpecificCategoryResponse to and from a JSON object with the keys
 * templateDescriptions, deprecated, errorCode and successful. Reading collects the values into
 * nullable locals while walking the object, and only afterwards applies them to a freshly built
 * response. Writing emits every key, always in the same order. String, Boolean and Int adapters
 * are resolved once at construction and reused by both paths.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetTemplateDescriptionsOfSpecificCategoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetTemplateDescriptionsOfSpecificCategoryResponse>() {
  /**
   * selectName matches against this list by position, so reordering the names would change which
   * branch in fromJson handles each key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("templateDescriptions",
      "deprecated", "errorCode", "successful")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "templateDescriptions")

  /**
   * The deprecated and successful values are both read and written through this single adapter.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "deprecated")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "errorCode")

  /**
   * 71 = 21 characters of "GeneratedJsonAdapter(" + 49 for the class name + 1 for ')'.
   */
  override fun toString(): String = buildString(71) {
      append("GeneratedJsonAdapter(").append("GetTemplateDescriptionsOfSpecificCategoryResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): GetTemplateDescriptionsOfSpecificCategoryResponse {
    var templateDescriptions: String? = null
    var deprecated: Boolean? = null
    var errorCode: Int? = null
    var successful: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A known key with a null value throws instead of being stored. When a key appears twice,
      // the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> templateDescriptions = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "templateDescriptions", "templateDescriptions", reader)
        1 -> deprecated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "deprecated", "deprecated", reader)
        2 -> errorCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "errorCode", "errorCode", reader)
        3 -> successful = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "successful", "successful", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unrecognised key is dropped together with its value, so extra fields from the
          // server do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetTemplateDescriptionsOfSpecificCategoryResponse().apply {
        // Missing keys fall back to the instance's own initial value, for example "" for
        // templateDescriptions.
        this.templateDescriptions = templateDescriptions ?: this.templateDescriptions
        this.deprecated = deprecated ?: this.deprecated
        this.errorCode = errorCode ?: this.errorCode
        this.successful = successful ?: this.successful
    }
  }

  override fun toJson(writer: JsonWriter,
      value: GetTemplateDescriptionsOfSpecificCategoryResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four keys are written every time, in the same order as the options list.
    writer.beginObject()
    writer.name("templateDescriptions")
    stringAdapter.toJson(writer, value.templateDescriptions)
    writer.name("deprecated")
    booleanAdapter.toJson(writer, value.deprecated)
    writer.name("errorCode")
    intAdapter.toJson(writer, value.errorCode)
    writer.name("successful")
    booleanAdapter.toJson(writer, value.successful)
    writer.endObject()
  }
}
