/*
 * Converts between JSON objects and GetLatestScoresResponse using Moshi, matching keys against a
 * fixed name table and handing each value to a String, Boolean or Int adapter taken from the given
 * Moshi instance. fromJson gathers values into local nullable variables, passes the required
 * progressState to the constructor, and then assigns deprecated, errorCode and successful on the
 * new object only when their keys appeared. toJson writes all four keys in table order. The
 * adapter keeps no mutable state between calls.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetLatestScoresResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetLatestScoresResponse>() {
  /**
   * selectName returns positions in this table, so the branches 0 to 3 in fromJson must follow the
   * same order; reordering the names alone would store values in the wrong variables.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("progressState", "deprecated",
      "errorCode", "successful")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "progressState")

  /**
   * One Boolean adapter serves both deprecated and successful.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "deprecated")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "errorCode")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("GetLatestScoresResponse").append(')') }

  override fun fromJson(reader: JsonReader): GetLatestScoresResponse {
    var progressState: String? = null
    var deprecated: Boolean? = null
    var errorCode: Int? = null
    var successful: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and an explicit JSON null for any listed key
      // throws instead of counting as absent.
      when (reader.selectName(options)) {
        0 ->
            progressState = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("progressState", "progressState", reader)
        1 ->
            deprecated = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("deprecated", "deprecated", reader)
        2 ->
            errorCode = intAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("errorCode", "errorCode", reader)
        3 ->
            successful = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("successful", "successful", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing progressState fails here with a missing-property error, while absent optional keys
    // leave whatever value the new object already holds.
    return GetLatestScoresResponse(
        progressState = progressState ?: throw Util.missingProperty("progressState",
            "progressState", reader)
    ).apply {
      if(deprecated != null) {
        this.deprecated = deprecated
      }
      if(errorCode != null) {
        this.errorCode = errorCode
      }
      if (successful != null) {
        this.successful = successful
      }
    }
  }

  override fun toJson(writer: JsonWriter, value: GetLatestScoresResponse?) {

    // Writing a null response is refused; the adapter has to be wrapped with nullSafe to allow it.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("progressState")
    stringAdapter.toJson(writer, value.progressState)

    writer.name("deprecated")
    booleanAdapter.toJson(writer, value.deprecated)

    writer.name("errorCode")
    intAdapter.toJson(writer, value.errorCode)

    writer.name("successful")
    booleanAdapter.toJson(writer, value.successful)

    writer.endObject()
  }
}
