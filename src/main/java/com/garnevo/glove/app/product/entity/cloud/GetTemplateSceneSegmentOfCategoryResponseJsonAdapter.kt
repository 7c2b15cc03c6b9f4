/*
 * Converts between JSON objects and GetTemplateSceneSegmentOfCategoryResponse using Moshi. Reading
 * walks the object once, matches each key against a fixed name table and parses its value with a
 * per-type delegate adapter. It then copies every value that was present onto a freshly
 * constructed response. Writing emits all four properties in a fixed order, so the output always
 * contains every key.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetTemplateSceneSegmentOfCategoryResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetTemplateSceneSegmentOfCategoryResponse>() {
  /**
   * Index order here must match the when branches in fromJson, because selectName returns the
   * position of the matched name; reordering these strings would send values into the wrong
   * variables.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("templateSceneSegment",
      "deprecated", "errorCode", "successful")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "templateSceneSegment")

  /**
   * One boolean adapter serves both the deprecated and the successful keys.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      setOf(), "deprecated")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, setOf(),
      "errorCode")

  /**
   * Capacity 63 is the exact final length: 21 characters of prefix, 41 of class name and one
   * closing parenthesis.
   */
  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("GetTemplateSceneSegmentOfCategoryResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): GetTemplateSceneSegmentOfCategoryResponse {
    var templateSceneSegment: String? = null
    var deprecated: Boolean? = null
    var errorCode: Int? = null
    var successful: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> templateSceneSegment = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("templateSceneSegment", "templateSceneSegment", reader)
        1 -> deprecated = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("deprecated", "deprecated", reader)
        2 -> errorCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode",
            "errorCode", reader)
        3 -> successful = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("successful",
            "successful", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the JSON leaves the property at its no-argument-constructor default; if a
    // key repeats, the last value read wins, since each branch overwrites its local.
    return GetTemplateSceneSegmentOfCategoryResponse().also {
      it.templateSceneSegment = templateSceneSegment ?: it.templateSceneSegment
      it.deprecated = deprecated ?: it.deprecated
      it.errorCode = errorCode ?: it.errorCode
      it.successful = successful ?: it.successful
    }
  }

  override fun toJson(writer: JsonWriter, value_: GetTemplateSceneSegmentOfCategoryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("templateSceneSegment")
    stringAdapter.toJson(writer, value_.templateSceneSegment)
    writer.name("deprecated")
    booleanAdapter.toJson(writer, value_.deprecated)
    writer.name("errorCode")
    intAdapter.toJson(writer, value_.errorCode)
    writer.name("successful")
    booleanAdapter.toJson(writer, value_.successful)
    writer.endObject()
  }
}
