/*
 * Reads and writes BindGloveResponse as JSON through Moshi. fromJson gathers each recognised key
 * into a nullable local and requires successfullyBound. It then overlays the inherited deprecated,
 * errorCode and successful fields only when they appeared. toJson emits all five keys in a fixed
 * order. One boolean adapter is shared by three fields, and the delegate adapters are obtained
 * once when the adapter is constructed.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BindGloveResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BindGloveResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("successfullyBound",
      "boundGloveUniqueCode", "deprecated", "errorCode", "successful")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "successfullyBound")

  /**
   * Only boundGloveUniqueCode accepts JSON null. It gets a nullable adapter, while every other
   * field rejects null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "boundGloveUniqueCode")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "errorCode")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BindGloveResponse").append(')') }

  override fun fromJson(reader: JsonReader): BindGloveResponse {
    var successfullyBound: Boolean? = null
    var boundGloveUniqueCode: String? = null
    var deprecated: Boolean? = null
    var errorCode: Int? = null
    var successful: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> successfullyBound = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "successfullyBound", "successfullyBound", reader)
        // A null value and an absent key both leave this local null, so the two cases cannot be
        // told apart after parsing.
        1 -> boundGloveUniqueCode = nullableStringAdapter.fromJson(reader)
        2 -> deprecated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deprecated",
            "deprecated", reader)
        3 -> errorCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode",
            "errorCode", reader)
        4 -> successful = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("successful",
            "successful", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only successfullyBound is required. {"successfullyBound":true} alone yields an object with a
    // null code and the inherited fields left at their defaults.
    return BindGloveResponse(
        successfullyBound = successfullyBound ?: throw Util.missingProperty(
            "successfullyBound", "successfullyBound", reader),
        boundGloveUniqueCode = boundGloveUniqueCode
    ).apply {
            // Keep the constructor's inherited values when a key was absent, rather than
            // overwriting them.
            this.deprecated = deprecated ?: this.deprecated
            this.errorCode = errorCode ?: this.errorCode
            this.successful = successful ?: this.successful
        }
  }

  override fun toJson(writer: JsonWriter, value: BindGloveResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("successfullyBound")
    booleanAdapter.toJson(writer, value.successfullyBound)
    writer.name("boundGloveUniqueCode")
    nullableStringAdapter.toJson(writer, value.boundGloveUniqueCode)
    writer.name("deprecated")
    booleanAdapter.toJson(writer, value.deprecated)
    writer.name("errorCode")
    intAdapter.toJson(writer, value.errorCode)
    writer.name("successful")
    booleanAdapter.toJson(writer, value.successful)
    writer.endObject()
  }
}
