/*
 * Converts between JSON and GetUserBasisTemplatesResponse with Moshi. fromJson scans the object's
 * keys against a name table. It decodes templates through a list-of-TemplateData adapter, and the
 * flags and code through boolean and int adapters. It then creates a default response and
 * overwrites only the properties that appeared. toJson writes templates, deprecated, errorCode and
 * successful in that order.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetUserBasisTemplatesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetUserBasisTemplatesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("templates", "deprecated",
      "errorCode", "successful")

  /**
   * The adapter is requested for the parameterized type MutableList<TemplateData>, so each element
   * is decoded by whatever adapter Moshi supplies for TemplateData.
   */
  private val mutableListOfTemplateDataAdapter: JsonAdapter<MutableList<TemplateData>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, TemplateData::class.java),
      setOf(), "templates")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      setOf(), "deprecated")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, setOf(),
      "errorCode")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("GetUserBasisTemplatesResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): GetUserBasisTemplatesResponse {
    var templates: MutableList<TemplateData>? = null
    var deprecated: Boolean? = null
    var errorCode: Int? = null
    var successful: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null templates value raises an exception naming the key, rather than clearing the
        // list.
        0 -> templates = mutableListOfTemplateDataAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("templates", "templates", reader)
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
    // Absent keys keep constructor defaults, so {"successful":true} gives an empty templates list,
    // with deprecated and errorCode left as CommonResponse initializes them.
    return GetUserBasisTemplatesResponse().also {
      it.templates = templates ?: it.templates
      it.deprecated = deprecated ?: it.deprecated
      it.errorCode = errorCode ?: it.errorCode
      it.successful = successful ?: it.successful
    }
  }

  override fun toJson(writer: JsonWriter, value_: GetUserBasisTemplatesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("templates")
    // The list goes through the same list adapter, so an empty templates list is written as []
    // rather than being omitted.
    mutableListOfTemplateDataAdapter.toJson(writer, value_.templates)
    writer.name("deprecated")
    booleanAdapter.toJson(writer, value_.deprecated)
    writer.name("errorCode")
    intAdapter.toJson(writer, value_.errorCode)
    writer.name("successful")
    booleanAdapter.toJson(writer, value_.successful)
    writer.endObject()
  }
}
