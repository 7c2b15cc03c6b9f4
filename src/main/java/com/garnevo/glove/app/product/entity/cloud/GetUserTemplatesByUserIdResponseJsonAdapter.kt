/*
 * Reads and writes GetUserTemplatesByUserIdResponse as a JSON object holding templates plus the
 * deprecated, errorCode and successful values. fromJson collects each recognised key into a
 * nullable local and skips unrecognised ones. It builds the response only after the closing brace
 * is consumed. toJson writes the four keys in the same order every time, using the same three
 * delegate adapter fields that reading uses.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetUserTemplatesByUserIdResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetUserTemplatesByUserIdResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "templates",
      "deprecated",
      "errorCode",
      "successful")

  private val mutableListOfUserTemplateDataAdapter: JsonAdapter<MutableList<UserTemplateData>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, UserTemplateData::class.java),
      emptySet(), "templates")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "deprecated")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "errorCode")

  /**
   * 54 equals 21 prefix characters, 32 for the type name and one for the closing parenthesis, so
   * the builder never has to grow.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("GetUserTemplatesByUserIdResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): GetUserTemplatesByUserIdResponse {
      var templates: MutableList<UserTemplateData>? = null
      var deprecated: Boolean? = null
      var errorCode: Int? = null
      var successful: Boolean? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
            // An explicit null for any recognised key is rejected through Util.unexpectedNull, so
            // only missing keys can fall back to defaults.
            0 -> templates = mutableListOfUserTemplateDataAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("templates", "templates", reader)
            1 -> deprecated = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("deprecated", "deprecated", reader)
            2 -> errorCode = intAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("errorCode", "errorCode", reader)
            3 -> successful = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("successful", "successful", reader)
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
      reader.endObject()
      return GetUserTemplatesByUserIdResponse().apply {
          // When templates is absent, the empty list created by the class initializer stays in
          // place, so the result never holds a null list.
          this.templates = templates ?: this.templates
          this.deprecated = deprecated ?: this.deprecated
          this.errorCode = errorCode ?: this.errorCode
          this.successful = successful ?: this.successful
      }
  }

  override fun toJson(writer: JsonWriter, value: GetUserTemplatesByUserIdResponse?) {
      if (value == null) {
          throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("templates")
      mutableListOfUserTemplateDataAdapter.toJson(writer, value.templates)
      writer.name("deprecated")
      booleanAdapter.toJson(writer, value.deprecated)
      writer.name("errorCode")
      intAdapter.toJson(writer, value.errorCode)
      writer.name("successful")
      booleanAdapter.toJson(writer, value.successful)
      writer.endObject()
  }
}
