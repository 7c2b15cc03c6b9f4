/*
 * Converts GetUserCategoryVersionOfSpecificUserResponse to and from JSON with Moshi. dataVersion
 * is required and becomes the constructor argument. deprecated, errorCode and successful are
 * optional and are copied onto the built object only when present. fromJson collects values in
 * nullable locals while looping over keys, then builds the result after endObject. toJson writes
 * all four keys in options order.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetUserCategoryVersionOfSpecificUserResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetUserCategoryVersionOfSpecificUserResponse>() {
  /**
   * Indices 0 to 3 here must match the when branches in fromJson: dataVersion, deprecated,
   * errorCode, successful.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dataVersion", "deprecated",
      "errorCode", "successful")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "dataVersion")

  /**
   * One Boolean adapter is shared by both deprecated and successful.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "deprecated")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "errorCode")

  /**
   * The capacity 66 is 21 prefix characters, the 44-character type name and one closing
   * parenthesis.
   */
  override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("GetUserCategoryVersionOfSpecificUserResponse")
      append(')') }

  override fun fromJson(reader: JsonReader): GetUserCategoryVersionOfSpecificUserResponse {
    // Each local stays null until its key is read, which is how fromJson tells an absent key from
    // a present one.
    var dataVersion: String? = null
    var deprecated: Boolean? = null
    var errorCode: Int? = null
    var successful: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null dataVersion in the JSON is rejected here, separately from the missing-key check
        // made after the loop.
        0 -> dataVersion = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("dataVersion", "dataVersion", reader)
        1 -> deprecated = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("deprecated", "deprecated", reader)
        2 -> errorCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode",
            "errorCode", reader)
        3 -> successful = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("successful", "successful", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value lets the response carry extra keys without breaking
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A response without dataVersion throws a missing-property error; the three other keys are not
    // required.
    return GetUserCategoryVersionOfSpecificUserResponse(
        dataVersion = dataVersion ?: throw Util.missingProperty("dataVersion", "dataVersion",
            reader)
    ).apply {
      // An absent key keeps the value the new object already holds, so {"dataVersion":"3"} alone
      // changes only dataVersion.
      this.deprecated = deprecated ?: this.deprecated
      this.errorCode = errorCode ?: this.errorCode
      this.successful = successful ?: this.successful
    }
  }

  /**
   * Null is rejected; a null response can only be written through the nullSafe() wrapper.
   */
  override fun toJson(writer: JsonWriter, value: GetUserCategoryVersionOfSpecificUserResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written on each call, including optional ones that were absent when the object
    // was read.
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
