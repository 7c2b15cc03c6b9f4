/*
 * Converts the response object to and from a JSON object with the keys userTemplate, deprecated,
 * errorCode and successful, using one Moshi adapter per value type. fromJson reads the keys in any
 * order into nullable locals and builds the object from userTemplate alone. It then copies over
 * only the other values that were present. toJson writes all four keys in a fixed order.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetSpecificUserTemplateOfSpecificUserResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetSpecificUserTemplateOfSpecificUserResponse>() {
  /**
   * The position of each key sets the index that selectName returns in fromJson, from 0 for
   * userTemplate to 3 for successful, so reordering this list means reordering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userTemplate", "deprecated",
      "errorCode", "successful")

  private val nullableUserTemplateDataAdapter: JsonAdapter<UserTemplateData?> =
      moshi.adapter(UserTemplateData::class.java, emptySet(), "userTemplate")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "deprecated")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "errorCode")

  /**
   * The capacity of 67 is the exact length: 21 prefix characters, 45 for the class name and one
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("GetSpecificUserTemplateOfSpecificUserResponse")
      append(')') }

  override fun fromJson(reader: JsonReader): GetSpecificUserTemplateOfSpecificUserResponse {
    var userTemplate: UserTemplateData? = null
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
        0 -> userTemplate = nullableUserTemplateDataAdapter.fromJson(reader)
        // An explicit JSON null for deprecated, errorCode or successful throws rather than being
        // stored, while userTemplate accepts null.
        1 -> deprecated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deprecated",
            "deprecated", reader)
        2 -> errorCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode",
            "errorCode", reader)
        3 -> successful = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("successful",
            "successful", reader)
      }
    }
    reader.endObject()
    return GetSpecificUserTemplateOfSpecificUserResponse(
        userTemplate = userTemplate
    ).apply {
      // A key absent from the JSON leaves the value the object held after construction, so a
      // missing errorCode does not fail.
      this.deprecated = deprecated ?: this.deprecated
      this.errorCode = errorCode ?: this.errorCode
      this.successful = successful ?: this.successful
    }
  }

  override fun toJson(writer: JsonWriter, value: GetSpecificUserTemplateOfSpecificUserResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userTemplate")
    nullableUserTemplateDataAdapter.toJson(writer, value.userTemplate)
    writer.name("deprecated")
    booleanAdapter.toJson(writer, value.deprecated)
    writer.name("errorCode")
    intAdapter.toJson(writer, value.errorCode)
    writer.name("successful")
    booleanAdapter.toJson(writer, value.successful)
    writer.endObject()
  }
}
