/*
 * Maps GetSyncProtocolResponse to and from JSON through Moshi. fromJson collects the five keys in
 * any order and requires totalCount and countPerCall for the constructor. It then sets deprecated,
 * errorCode and successful on the new object only where the input supplied them. toJson always
 * writes all five keys.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetSyncProtocolResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetSyncProtocolResponse>() {
  /**
   * Indexes 0 and 1 feed the constructor and 2 to 4 are set after construction; reordering this
   * list means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("totalCount", "countPerCall", "deprecated", "errorCode", "successful")

  /**
   * Shared by totalCount, countPerCall and errorCode.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "totalCount")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
      emptySet(), "deprecated")

  /**
   * 45 is 21 for the prefix, 23 for the class name and 1 for the parenthesis, so the builder never
   * grows.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("GetSyncProtocolResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): GetSyncProtocolResponse {
    var totalCount: Int? = null
    var countPerCall: Int? = null
    var deprecated: Boolean? = null
    var errorCode: Int? = null
    var successful: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> totalCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount",
            "totalCount", reader)
        1 -> countPerCall = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countPerCall",
            "countPerCall", reader)
        2 -> deprecated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deprecated",
            "deprecated", reader)
        // errorCode goes through the same primitive Int path, so an explicit JSON null throws here
        // just as it does for the required fields, even though leaving errorCode out is accepted.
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
    // Example: {"totalCount":40,"countPerCall":10} builds the object and keeps the
    // post-construction deprecated, errorCode and successful; dropping countPerCall throws a
    // missing-property error.
    return GetSyncProtocolResponse(
        totalCount = totalCount ?: throw Util.missingProperty("totalCount", "totalCount", reader),
        countPerCall = countPerCall ?: throw Util.missingProperty("countPerCall", "countPerCall",
            reader)
    ).apply {
            this.deprecated = deprecated ?: this.deprecated
            this.errorCode = errorCode ?: this.errorCode
            this.successful = successful ?: this.successful
    }
  }

  override fun toJson(writer: JsonWriter, value: GetSyncProtocolResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalCount")
    intAdapter.toJson(writer, value.totalCount)
    writer.name("countPerCall")
    intAdapter.toJson(writer, value.countPerCall)
    writer.name("deprecated")
    booleanAdapter.toJson(writer, value.deprecated)
    writer.name("errorCode")
    intAdapter.toJson(writer, value.errorCode)
    writer.name("successful")
    booleanAdapter.toJson(writer, value.successful)
    writer.endObject()
  }
}
