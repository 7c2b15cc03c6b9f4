/*
 * Serialises GetTemplateMultinationalAnimOfSpecificCategoryResponse to and from a JSON object with
 * the keys templateMultinational, deprecated, errorCode and successful. fromJson tolerates any key
 * order and ignores unknown keys. It holds each value in a nullable local until the object is
 * closed, then applies the values to a new response. toJson writes the four keys in a fixed order.
 * The adapters for the three value types are looked up from Moshi once and shared by both methods.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetTemplateMultinationalAnimOfSpecificCategoryResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetTemplateMultinationalAnimOfSpecificCategoryResponse>() {
  /**
   * The position of each name is the index handled in fromJson: 0 templateMultinational, 1
   * deprecated, 2 errorCode, 3 successful.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("templateMultinational",
      "deprecated", "errorCode", "successful")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "templateMultinational")

  /**
   * Used for both Boolean keys, deprecated and successful.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "deprecated")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "errorCode")

  /**
   * The buffer of 76 fits the result exactly: 21 for the prefix, 54 for the class name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(76) {
      append("GeneratedJsonAdapter(").append("GetTemplateMultinationalAnimOfSpecificCategoryResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): GetTemplateMultinationalAnimOfSpecificCategoryResponse {
    var templateMultinational: String? = null
    var deprecated: Boolean? = null
    var errorCode: Int? = null
    var successful: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An index of -1 means the key is not in the options list. A null value for a listed key
      // raises an error through Util.unexpectedNull.
      when (reader.selectName(options)) {
        0 -> templateMultinational = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "templateMultinational", "templateMultinational", reader)
        1 -> deprecated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "deprecated", "deprecated", reader)
        2 -> errorCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "errorCode", "errorCode", reader)
        3 -> successful = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "successful", "successful", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the key alone would leave its value unread and break the next selectName
          // call.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetTemplateMultinationalAnimOfSpecificCategoryResponse().apply {
        // A null local means the key was never read, so the instance keeps its constructed value,
        // such as "" for templateMultinational.
        this.templateMultinational = templateMultinational ?: this.templateMultinational
        this.deprecated = deprecated ?: this.deprecated
        this.errorCode = errorCode ?: this.errorCode
        this.successful = successful ?: this.successful
    }
  }

  override fun toJson(writer: JsonWriter,
      value: GetTemplateMultinationalAnimOfSpecificCategoryResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The keys are written in a fixed order, unconditionally, with no check on the field values.
    writer.beginObject()
    writer.name("templateMultinational")
    stringAdapter.toJson(writer, value.templateMultinational)
    writer.name("deprecated")
    booleanAdapter.toJson(writer, value.deprecated)
    writer.name("errorCode")
    intAdapter.toJson(writer, value.errorCode)
    writer.name("successful")
    booleanAdapter.toJson(writer, value.successful)
    writer.endObject()
  }
}
