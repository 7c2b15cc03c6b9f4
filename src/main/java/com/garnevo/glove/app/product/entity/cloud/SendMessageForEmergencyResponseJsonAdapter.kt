/*
 * Converts SendMessageForEmergencyResponse to and from a JSON object with Moshi. fromJson walks
 * the object's keys once, matching each one against the options table and reading values through
 * one shared Boolean adapter and one Int adapter. It then builds the response from
 * sentSuccessfully and copies over whichever of the other three keys appeared. toJson writes all
 * four properties back in a fixed order.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [SendMessageForEmergencyResponse].
 */
class SendMessageForEmergencyResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SendMessageForEmergencyResponse>() {
  /**
   * Index order here must match the when branches in fromJson: selectName returns 0 for
   * sentSuccessfully through 3 for successful, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sentSuccessfully",
      "deprecated",
      "errorCode",
      "successful")

  /**
   * One instance reads and writes all three Boolean properties, not only sentSuccessfully.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "sentSuccessfully")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "errorCode")

  /**
   * Capacity 53 is the exact length: 21 characters of prefix, 31 for the class name and one
   * closing parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("SendMessageForEmergencyResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): SendMessageForEmergencyResponse {
    var sentSuccessfully: Boolean? = null
    var deprecated: Boolean? = null
    var errorCode: Int? = null
    var successful: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"sentSuccessfully":true,"errorCode":7,"x":1} this yields 0, 2 and -1, so deprecated
      // and successful stay null here and later keep the object's own values.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null for any known key fails at once rather than being treated as absent.
          sentSuccessfully = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sentSuccessfully", "sentSuccessfully", reader)
        }

        1 -> {
          deprecated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deprecated", "deprecated", reader)
        }

        2 -> {
          errorCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode", "errorCode", reader)
        }

        3 -> {
          successful = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("successful", "successful", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only sentSuccessfully is a constructor argument, so only its absence throws; an absent
    // optional key leaves the property's initial value in place because the elvis operator falls
    // back to it.
    return SendMessageForEmergencyResponse(
        sentSuccessfully = sentSuccessfully ?: throw Util.missingProperty("sentSuccessfully", "sentSuccessfully", reader)
    ).apply {
      this.deprecated = deprecated ?: this.deprecated
      this.errorCode = errorCode ?: this.errorCode
      this.successful = successful ?: this.successful
    }
  }

  /**
   * Writes all four keys on every call, including properties that decoding left at their initial
   * values.
   */
  override fun toJson(writer: JsonWriter, value: SendMessageForEmergencyResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sentSuccessfully")
    booleanAdapter.toJson(writer, value.sentSuccessfully)
    writer.name("deprecated")
    booleanAdapter.toJson(writer, value.deprecated)
    writer.name("errorCode")
    intAdapter.toJson(writer, value.errorCode)
    writer.name("successful")
    booleanAdapter.toJson(writer, value.successful)
    writer.endObject()
  }
}
