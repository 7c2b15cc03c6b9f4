/*
 * Moshi adapter that converts InsertSystemTemplateIncludingsRequest to and from a JSON object with
 * exactly two fields. fromJson collects userId and templateIds into nullable locals while
 * scanning, skips unknown keys, and constructs the request once the object is closed. toJson
 * always writes both fields. Neither direction reads or writes appId, currentVersion,
 * distributionChannel or sessionKey.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InsertSystemTemplateIncludingsRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<InsertSystemTemplateIncludingsRequest>() {
  /**
   * Index 0 maps to userId and 1 to templateIds in the when below, so the order must stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "templateIds")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "templateIds")

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("InsertSystemTemplateIncludingsRequest").append(')') }

  override fun fromJson(reader: JsonReader): InsertSystemTemplateIncludingsRequest {
    var userId: Int? = null
    var templateIds: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null value throws unexpectedNull instead of leaving the local unset.
        0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)
        1 -> templateIds = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("templateIds", "templateIds", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are required; a missing key throws missingProperty only after endObject has run.
    return InsertSystemTemplateIncludingsRequest(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        templateIds = templateIds ?: throw Util.missingProperty("templateIds", "templateIds",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: InsertSystemTemplateIncludingsRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    intAdapter.toJson(writer, value.userId)
    writer.name("templateIds")
    stringAdapter.toJson(writer, value.templateIds)
    writer.endObject()
  }
}
