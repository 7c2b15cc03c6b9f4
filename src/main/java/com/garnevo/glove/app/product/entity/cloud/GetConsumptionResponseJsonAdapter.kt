/*
 * Reads and writes GetConsumptionResponse as a JSON object with the keys consumption, deprecated,
 * errorCode and successful. fromJson reads each key into a nullable local, then builds the object
 * from consumption and copies the other three only if they were present. toJson always writes all
 * four keys in a fixed order.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetConsumptionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetConsumptionResponse>() {
  /**
   * selectName returns a position in this list, so the when branches 0 to 3 depend on this exact
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("consumption",
      "deprecated",
      "errorCode",
      "successful")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "consumption")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "deprecated")

  /**
   * Capacity 44 is the exact length: 21 for the prefix, 22 for the type name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("GetConsumptionResponse").append(')') }

  override fun fromJson(reader: JsonReader): GetConsumptionResponse {
    var consumption: Int? = null
    var deprecated: Boolean? = null
    var errorCode: Int? = null
    var successful: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a known key throws, and a repeated key overwrites the earlier value.
          consumption = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consumption",
              "consumption", reader)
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
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // consumption is required: if the key never appeared, this throws instead of building the
    // object.
    return GetConsumptionResponse(
        consumption = consumption ?: throw Util.missingProperty("consumption", "consumption",
            reader)
    ).apply {
        // An absent key leaves the object's own value, so {"consumption":5} yields consumption 5,
        // with the other three left as the object set them.
        this.deprecated = deprecated ?: this.deprecated
        this.errorCode = errorCode ?: this.errorCode
        this.successful = successful ?: this.successful
    }
  }

  override fun toJson(writer: JsonWriter, value: GetConsumptionResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("consumption")
    intAdapter.toJson(writer, value.consumption)
    writer.name("deprecated")
    booleanAdapter.toJson(writer, value.deprecated)
    writer.name("errorCode")
    intAdapter.toJson(writer, value.errorCode)
    writer.name("successful")
    booleanAdapter.toJson(writer, value.successful)
    writer.endObject()
  }
}
