/*
 * Converts GetUserTemplateByIdsResponse to and from a JSON object with four keys: templates,
 * deprecated, errorCode and successful. When reading, each key is matched against a prebuilt
 * option table and its value is decoded with one of three delegate adapters. The values are copied
 * into a freshly constructed response only after the object closes. When writing, all four keys
 * are emitted in one fixed order through the same delegates.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetUserTemplateByIdsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetUserTemplateByIdsResponse>() {
  /**
   * The index order here is what the when in fromJson branches on: 0 is templates and 3 is
   * successful.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "templates",
      "deprecated",
      "errorCode",
      "successful")

  private val mutableListOfUserTemplateDataAdapter: JsonAdapter<MutableList<UserTemplateData>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, UserTemplateData::class.java),
      emptySet(), "templates")

  /**
   * The deprecated and successful keys share this adapter, since both are primitive booleans.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "deprecated")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "errorCode")

  /**
   * A capacity of 50 is exactly 21 characters of prefix, 28 for the type name and one for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("GetUserTemplateByIdsResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): GetUserTemplateByIdsResponse {
      var templates: MutableList<UserTemplateData>? = null
      var deprecated: Boolean? = null
      var errorCode: Int? = null
      var successful: Boolean? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
            // A key that is present with a JSON null throws at once instead of falling back to the
            // default.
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
      // Keys missing from the input keep the value the new object was constructed with; for
      // example, an input of only {"errorCode":3} keeps the default templates.
      return GetUserTemplateByIdsResponse().apply {
          this.templates = templates ?: this.templates
          this.deprecated = deprecated ?: this.deprecated
          this.errorCode = errorCode ?: this.errorCode
          this.successful = successful ?: this.successful
      }
  }

  override fun toJson(writer: JsonWriter, value: GetUserTemplateByIdsResponse?) {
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
