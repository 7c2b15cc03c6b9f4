/*
 * Reads and writes GetSystemTemplatesOfSpecificCategoryResponse as a JSON object with the keys
 * templates, deprecated, errorCode and successful. fromJson accepts the keys in any order and
 * gathers them into nullable locals. It then copies only the keys it saw onto a new instance.
 * toJson always writes all four keys in one fixed order. Both directions share the value adapters,
 * which are built once from the Moshi instance.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetSystemTemplatesOfSpecificCategoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetSystemTemplatesOfSpecificCategoryResponse>() {
  /**
   * The order of these names sets the index selectName returns: templates is 0, deprecated 1,
   * errorCode 2 and successful 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("templates", "deprecated",
      "errorCode", "successful")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "templates")

  /**
   * This one Boolean adapter serves both deprecated and successful.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "deprecated")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "errorCode")

  /**
   * The capacity 66 is the exact length: 21 for the prefix, 44 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("GetSystemTemplatesOfSpecificCategoryResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): GetSystemTemplatesOfSpecificCategoryResponse {
    var templates: String? = null
    var deprecated: Boolean? = null
    var errorCode: Int? = null
    var successful: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null for a known key throws through Util.unexpectedNull. A repeated key
      // overwrites the value read earlier.
      when (reader.selectName(options)) {
        0 -> {
          templates = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("templates",
              "templates", reader)
        }
        1 -> {
          deprecated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deprecated",
              "deprecated", reader)
        }
        2 -> {
          errorCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode",
              "errorCode", reader)
        }
        3 -> {
          successful = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("successful",
              "successful", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName consumes the unknown key, and skipValue consumes its
          // whole value, however deeply nested.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetSystemTemplatesOfSpecificCategoryResponse().apply {
        // A key absent from the JSON keeps whatever value the new instance was constructed with.
        this.templates = templates ?: this.templates
        this.deprecated = deprecated ?: this.deprecated
        this.errorCode = errorCode ?: this.errorCode
        this.successful = successful ?: this.successful
    }
  }

  override fun toJson(writer: JsonWriter, value: GetSystemTemplatesOfSpecificCategoryResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The key order here is fixed, so the output does not depend on the order the input arrived
    // in.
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
