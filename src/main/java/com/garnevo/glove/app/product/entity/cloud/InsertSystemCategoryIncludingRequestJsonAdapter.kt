/*
 * Moshi adapter that converts InsertSystemCategoryIncludingRequest to and from a JSON object.
 * fromJson walks the object once, parking each known field in a nullable local. It then builds the
 * request from the two constructor fields and afterwards copies in the four inherited fields.
 * toJson writes all six fields. The int and String sub-adapters are obtained once from the Moshi
 * instance passed in and reused on every call.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InsertSystemCategoryIncludingRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<InsertSystemCategoryIncludingRequest>() {
  /**
   * selectName returns an index into this list, so the order here must match the when branches
   * below: 0 is userId and 5 is sessionKey.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "categoryIds",
      "appId", "currentVersion", "distributionChannel", "sessionKey")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "userId")

  /**
   * This single String adapter handles categoryIds and all four inherited string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "categoryIds")

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("InsertSystemCategoryIncludingRequest").append(')') }

  override fun fromJson(reader: JsonReader): InsertSystemCategoryIncludingRequest {
    var userId: Int? = null
    var categoryIds: String? = null
    var appId: String? = null
    var currentVersion: String? = null
    var distributionChannel: String? = null
    var sessionKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any field throws unexpectedNull, so null is never stored in
        // the request.
        0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)
        1 -> categoryIds = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("categoryIds", "categoryIds", reader)
        2 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId",
            reader)
        3 -> currentVersion = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("currentVersion", "currentVersion", reader)
        4 -> distributionChannel = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("distributionChannel", "distributionChannel",
            reader)
        5 -> sessionKey = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sessionKey", "sessionKey", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only userId and categoryIds are required; if either key never appeared, missingProperty
    // throws after the whole object has been consumed.
    return InsertSystemCategoryIncludingRequest(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        categoryIds = categoryIds ?: throw Util.missingProperty("categoryIds", "categoryIds",
            reader)
    ).apply {
      // Inherited fields are assigned after construction, and an absent key keeps the value the
      // object got at construction, e.g. JSON without sessionKey leaves sessionKey untouched.
      this.appId = appId ?: this.appId
      this.currentVersion = currentVersion ?: this.currentVersion
      this.distributionChannel = distributionChannel ?: this.distributionChannel
      this.sessionKey = sessionKey ?: this.sessionKey
    }
  }

  override fun toJson(writer: JsonWriter, value: InsertSystemCategoryIncludingRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, inherited ones included, in the same order as the read options.
    writer.beginObject()
    writer.name("userId")
    intAdapter.toJson(writer, value.userId)
    writer.name("categoryIds")
    stringAdapter.toJson(writer, value.categoryIds)
    writer.name("appId")
    stringAdapter.toJson(writer, value.appId)
    writer.name("currentVersion")
    stringAdapter.toJson(writer, value.currentVersion)
    writer.name("distributionChannel")
    stringAdapter.toJson(writer, value.distributionChannel)
    writer.name("sessionKey")
    stringAdapter.toJson(writer, value.sessionKey)
    writer.endObject()
  }
}
