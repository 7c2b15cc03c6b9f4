/*
 * Reads and writes UpdateSystemTemplateCategoryIncludingByUserIdRequest as a JSON object through
 * Moshi. Parsing collects each recognised key into a nullable local, ignores unknown keys, and
 * then requires userId, categoryIds and updateTime before constructing the request. The four
 * optional keys are applied afterwards. Writing emits the same seven keys in table order.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class UpdateSystemTemplateCategoryIncludingByUserIdRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<UpdateSystemTemplateCategoryIncludingByUserIdRequest>() {
  /**
   * Index order is the contract with the when branches in fromJson: "categoryIds" at 1 must stay
   * at 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "categoryIds",
      "updateTime", "appId", "currentVersion", "distributionChannel", "sessionKey")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "userId")

  /**
   * The same String adapter is shared by categoryIds, updateTime and the four optional string
   * keys.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "categoryIds")

  override fun toString(): String = "GeneratedJsonAdapter(" +
          "UpdateSystemTemplateCategoryIncludingByUserIdRequest" + ")"

  override fun fromJson(reader: JsonReader): UpdateSystemTemplateCategoryIncludingByUserIdRequest {
    // Nullable locals let the code tell an absent key apart from a present one after the loop; if
    // a key appears twice, the last occurrence wins.
    var userId: Int? = null
    var categoryIds: String? = null
    var updateTime: String? = null
    var appId: String? = null
    var currentVersion: String? = null
    var distributionChannel: String? = null
    var sessionKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A non-numeric or null userId throws here, before any later keys are read.
        0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)
        1 -> categoryIds = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("categoryIds", "categoryIds", reader)
        2 -> updateTime = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("updateTime", "updateTime", reader)
        3 -> appId = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("appId", "appId", reader)
        4 -> currentVersion = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("currentVersion", "currentVersion", reader)
        5 -> distributionChannel = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("distributionChannel", "distributionChannel", reader)
        6 -> sessionKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionKey",
            "sessionKey", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed whole, so {"x":{"y":1},"userId":2} still reaches userId
          // correctly.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Construction fails on the first missing required key, checked in the order userId,
    // categoryIds, updateTime.
    return UpdateSystemTemplateCategoryIncludingByUserIdRequest(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            categoryIds = categoryIds ?: throw Util.missingProperty("categoryIds",
                    "categoryIds", reader),
            updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime",
                    reader)
    ).apply {
      // The Elvis fallback leaves the object's existing value in place when the key was absent
      // from the JSON.
      this.appId = appId ?: this.appId
      this.currentVersion = currentVersion ?: this.currentVersion
      this.distributionChannel = distributionChannel ?: this.distributionChannel
      this.sessionKey = sessionKey ?: this.sessionKey
    }
  }

  override fun toJson(writer: JsonWriter,
                      value: UpdateSystemTemplateCategoryIncludingByUserIdRequest?) {
    // Non-null output is required here; callers needing JSON null must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    intAdapter.toJson(writer, value.userId)
    writer.name("categoryIds")
    stringAdapter.toJson(writer, value.categoryIds)
    writer.name("updateTime")
    stringAdapter.toJson(writer, value.updateTime)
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
