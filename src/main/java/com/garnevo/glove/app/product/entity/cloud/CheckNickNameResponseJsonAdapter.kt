/*
 * Converts a CheckNickNameResponse to and from JSON with Moshi. fromJson collects nickNameIsValid,
 * deprecated, errorCode and successful into local nullable variables, matching keys by their index
 * in options. It builds the response from nickNameIsValid and then assigns the other three when
 * present. toJson writes the four keys in a fixed order, using a boolean adapter and an int
 * adapter that are created once in the constructor.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CheckNickNameResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckNickNameResponse>() {
  /**
   * The when in fromJson relies on these positions: nickNameIsValid is 0 and successful is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("nickNameIsValid", "deprecated",
      "errorCode", "successful")

  /**
   * This adapter is shared by nickNameIsValid, deprecated and successful.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "nickNameIsValid")

  /**
   * errorCode is read as a non-null Int, so a JSON null for it throws.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "errorCode")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CheckNickNameResponse").append(')') }

  public override fun fromJson(reader: JsonReader): CheckNickNameResponse {
    var nickNameIsValid: Boolean? = null
    var deprecated: Boolean? = null
    var errorCode: Int? = null
    var successful: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Rejecting null here means a null local after the loop can only mean that the key was
          // absent.
          nickNameIsValid = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("nickNameIsValid", "nickNameIsValid", reader)
        }
        1 -> {
          deprecated = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("deprecated", "deprecated", reader)
        }
        2 -> {
          errorCode = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("errorCode", "errorCode", reader)
        }
        3 -> {
          successful = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("successful", "successful", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // nickNameIsValid is mandatory; a response without it throws even if every other key is
    // present.
    return CheckNickNameResponse(
        nickNameIsValid = nickNameIsValid ?: throw Util.missingProperty("nickNameIsValid",
            "nickNameIsValid", reader)
    ).apply {
      // An absent status key keeps the value already on the new instance. For example, a body with
      // only "nickNameIsValid" leaves deprecated, errorCode and successful as they were after
      // construction.
      this.deprecated = deprecated ?: this.deprecated
      this.errorCode = errorCode ?: this.errorCode
      this.successful = successful ?: this.successful
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CheckNickNameResponse?) {
    // A null response cannot be written directly; it must go through nullSafe().
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four keys are written on every call, in the order of options.
    writer.beginObject()
    writer.name("nickNameIsValid")
    booleanAdapter.toJson(writer, value_.nickNameIsValid)
    writer.name("deprecated")
    booleanAdapter.toJson(writer, value_.deprecated)
    writer.name("errorCode")
    intAdapter.toJson(writer, value_.errorCode)
    writer.name("successful")
    booleanAdapter.toJson(writer, value_.successful)
    writer.endObject()
  }
}
