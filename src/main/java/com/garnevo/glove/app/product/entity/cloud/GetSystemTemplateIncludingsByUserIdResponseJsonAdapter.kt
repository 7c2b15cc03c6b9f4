/*
 * Converts GetSystemTemplateIncludingsByUserIdResponse to and from a JSON object with five keys.
 * fromJson reads the object one entry at a time. It matches each key against options by index,
 * passes the value to a shared string, boolean or int adapter, and then copies what it read onto a
 * new instance. Keys that were absent leave that instance's defaults in place. toJson writes all
 * five keys in a fixed order, whatever their values.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetSystemTemplateIncludingsByUserIdResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetSystemTemplateIncludingsByUserIdResponse>() {
  /**
   * The order of these keys fixes the index that selectName returns, so the numbered when branches
   * in fromJson must change with any reordering or added key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("templateIds", "updateTime",
      "deprecated", "errorCode", "successful")

  /**
   * This one adapter serves both templateIds and updateTime, and its nullable type lets an
   * explicit JSON null through without throwing.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "templateIds")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "deprecated")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "errorCode")

  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(")
      append("GetSystemTemplateIncludingsByUserIdResponse")
      append(')')
    }

  override fun fromJson(reader: JsonReader): GetSystemTemplateIncludingsByUserIdResponse? {
    reader.beginObject()
    var templateIds: String? = null
    // The Set flags separate an explicit null from a missing key: {"templateIds":null} sets
    // templateIds to null, while {} keeps the value the constructor gave it.
    var templateIdsSet: Boolean = false
    var updateTime: String? = null
    var updateTimeSet: Boolean = false
    var deprecated: Boolean? = null
    var errorCode: Int? = null
    var successful: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          templateIds = stringAdapter.fromJson(reader)
          templateIdsSet = true
        }
        1 -> {
          updateTime = stringAdapter.fromJson(reader)
          updateTimeSet = true
        }
        // A JSON null for this field, or for the two after it, throws through unexpectedNull
        // instead of quietly keeping the default.
        2 -> deprecated = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("deprecated", "deprecated", reader)
        3 -> errorCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode",
            "errorCode", reader)
        4 -> successful = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("successful",
            "successful", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well as the name, so the next hasNext and selectName
          // start on the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The instance is built only after endObject, so a malformed object throws before any result
    // exists.
    val result = GetSystemTemplateIncludingsByUserIdResponse()
    result.templateIds = if (templateIdsSet) templateIds else result.templateIds
    result.updateTime = if (updateTimeSet) updateTime else result.updateTime
    result.deprecated = deprecated ?: result.deprecated
    result.errorCode = errorCode ?: result.errorCode
    result.successful = successful ?: result.successful
    return result
  }

  override fun toJson(writer: JsonWriter, value: GetSystemTemplateIncludingsByUserIdResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("templateIds")
    stringAdapter.toJson(writer, value.templateIds)
    writer.name("updateTime")
    stringAdapter.toJson(writer, value.updateTime)
    writer.name("deprecated")
    booleanAdapter.toJson(writer, value.deprecated)
    writer.name("errorCode")
    intAdapter.toJson(writer, value.errorCode)
    writer.name("successful")
    booleanAdapter.toJson(writer, value.successful)
    writer.endObject()
  }
}
