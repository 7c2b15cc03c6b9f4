/*
 * Converts GetSystemTemplateStudiesByUserIdResponse to and from JSON with four keys: studies,
 * deprecated, errorCode and successful. While reading, each key found through options goes to the
 * adapter for its type. A null value throws, and an unrecognised entry is skipped whole. After the
 * object closes, a new instance is made and only the fields actually read overwrite its defaults.
 * Writing emits every key, studies first, whether or not the field still holds its default.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetSystemTemplateStudiesByUserIdResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetSystemTemplateStudiesByUserIdResponse>() {
  /**
   * These indexes line up with the branches 0 to 3 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("studies", "deprecated",
      "errorCode", "successful")

  /**
   * The list is built from MutableList and SystemTemplateStudyData, so each element goes through
   * Moshi's adapter for that class.
   */
  private val listOfSystemTemplateStudyDataAdapter:
      JsonAdapter<MutableList<SystemTemplateStudyData>> = moshi.adapter(Types.newParameterizedType(
      MutableList::class.java, SystemTemplateStudyData::class.java), emptySet(), "studies")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "deprecated")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "errorCode")

  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(")
      append("GetSystemTemplateStudiesByUserIdResponse")
      append(')')
    }

  override fun fromJson(reader: JsonReader): GetSystemTemplateStudiesByUserIdResponse? {
    reader.beginObject()
    var studies: MutableList<SystemTemplateStudyData>? = null
    var deprecated: Boolean? = null
    var errorCode: Int? = null
    var successful: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array gives an empty list, but a JSON null throws.
        0 -> studies = listOfSystemTemplateStudyDataAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("studies", "studies", reader)
        1 -> deprecated = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("deprecated", "deprecated", reader)
        2 -> errorCode = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("errorCode", "errorCode", reader)
        3 -> successful = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("successful", "successful", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the JSON was {}, every local stays null and the result comes back exactly as constructed.
    val result = GetSystemTemplateStudiesByUserIdResponse()
    result.studies = studies ?: result.studies
    result.deprecated = deprecated ?: result.deprecated
    result.errorCode = errorCode ?: result.errorCode
    result.successful = successful ?: result.successful
    return result
  }

  override fun toJson(writer: JsonWriter, value: GetSystemTemplateStudiesByUserIdResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("studies")
    listOfSystemTemplateStudyDataAdapter.toJson(writer, value.studies)
    writer.name("deprecated")
    booleanAdapter.toJson(writer, value.deprecated)
    writer.name("errorCode")
    intAdapter.toJson(writer, value.errorCode)
    writer.name("successful")
    booleanAdapter.toJson(writer, value.successful)
    writer.endObject()
  }
}
