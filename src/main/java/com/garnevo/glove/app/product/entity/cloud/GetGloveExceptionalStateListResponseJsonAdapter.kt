/*
 * Reads and writes GetGloveExceptionalStateListResponse as a JSON object with the keys states,
 * deprecated, errorCode and successful. The object is built with no arguments, so no key is
 * required. fromJson reads each known key into a nullable local and afterwards assigns only those
 * that appeared, while toJson writes all four.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetGloveExceptionalStateListResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetGloveExceptionalStateListResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("states",
      "deprecated",
      "errorCode",
      "successful")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "states")

  /**
   * The boolean adapter is shared by deprecated and successful, and the int adapter below serves
   * errorCode.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "deprecated")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "errorCode")

  /**
   * Capacity 58 matches the text exactly: 21 for the prefix, 36 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("GetGloveExceptionalStateListResponse").append(')') }

  override fun fromJson(reader: JsonReader): GetGloveExceptionalStateListResponse {
    var states: String? = null
    var deprecated: Boolean? = null
    var errorCode: Int? = null
    var successful: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          states = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("states", "states",
              reader)
        }
        1 -> {
          deprecated = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("deprecated", "deprecated", reader)
        }
        2 -> {
          errorCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode",
              "errorCode", reader)
        }
        3 -> {
          successful = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("successful", "successful", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader positioned at the next name
          // for selectName.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With {} as input, every field keeps its initial value; for example, states keeps the default
    // the class declares.
    return GetGloveExceptionalStateListResponse().apply {
        this.states = states ?: this.states
        this.deprecated = deprecated ?: this.deprecated
        this.errorCode = errorCode ?: this.errorCode
        this.successful = successful ?: this.successful
    }
  }

  override fun toJson(writer: JsonWriter, value: GetGloveExceptionalStateListResponse?) {
    // A null value throws a NullPointerException, so callers that want JSON null must wrap the
    // adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("states")
    stringAdapter.toJson(writer, value.states)
    writer.name("deprecated")
    booleanAdapter.toJson(writer, value.deprecated)
    writer.name("errorCode")
    intAdapter.toJson(writer, value.errorCode)
    writer.name("successful")
    booleanAdapter.toJson(writer, value.successful)
    writer.endObject()
  }
}
