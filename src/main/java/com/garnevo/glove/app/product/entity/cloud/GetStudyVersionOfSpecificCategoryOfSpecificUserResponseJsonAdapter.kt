/*
 * Reads and writes GetStudyVersionOfSpecificCategoryOfSpecificUserResponse as a JSON object
 * through Moshi. fromJson gathers the four known keys into nullable locals and constructs the
 * object from dataVersion alone. It then sets deprecated, errorCode and successful, which the
 * class gets from CommonResponse, only when they appeared. toJson writes all four keys.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetStudyVersionOfSpecificCategoryOfSpecificUserResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<GetStudyVersionOfSpecificCategoryOfSpecificUserResponse>() {
  /**
   * selectName returns indices 0 to 3 for these names in order, so keep this list and the when
   * branches aligned.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dataVersion", "deprecated",
      "errorCode", "successful")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "dataVersion")

  /**
   * This one booleanAdapter serves both deprecated and successful.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "deprecated")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "errorCode")

  /**
   * 77 is 21 for the prefix, 55 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(77) {
    append("GeneratedJsonAdapter(").append("GetStudyVersionOfSpecificCategoryOfSpecificUserResponse").append(')') }

  override fun fromJson(reader: JsonReader): GetStudyVersionOfSpecificCategoryOfSpecificUserResponse {
    var dataVersion: String? = null
    var deprecated: Boolean? = null
    var errorCode: Int? = null
    var successful: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null for any known key throws unexpectedNull, while unknown keys are skipped
        // above.
        0 -> dataVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataVersion",
            "dataVersion", reader)
        1 -> deprecated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deprecated",
            "deprecated", reader)
        2 -> errorCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode",
            "errorCode", reader)
        3 -> successful = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("successful",
            "successful", reader)
      }
    }
    reader.endObject()
    // dataVersion is the only required key: {"successful":true} on its own fails with
    // missingProperty.
    val result = GetStudyVersionOfSpecificCategoryOfSpecificUserResponse(
        dataVersion = dataVersion ?: throw Util.missingProperty("dataVersion", "dataVersion",
            reader)
    )
    // A missing flag or error code falls back to whatever the constructed object already holds.
    result.apply {
      this.deprecated = deprecated ?: this.deprecated
      this.errorCode = errorCode ?: this.errorCode
      this.successful = successful ?: this.successful
    }
    return result
  }

  /**
   * A null value throws instead of writing JSON null; the message points to nullSafe() for that
   * case.
   */
  override fun toJson(writer: JsonWriter, value: GetStudyVersionOfSpecificCategoryOfSpecificUserResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dataVersion")
    stringAdapter.toJson(writer, value.dataVersion)
    writer.name("deprecated")
    booleanAdapter.toJson(writer, value.deprecated)
    writer.name("errorCode")
    intAdapter.toJson(writer, value.errorCode)
    writer.name("successful")
    booleanAdapter.toJson(writer, value.successful)
    writer.endObject()
  }
}
