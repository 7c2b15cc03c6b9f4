/*
 * Converts the study version items request to and from a JSON object. The object holds userId and
 * categoryId plus four string fields inherited from CommonRequest: appId, currentVersion,
 * distributionChannel and sessionKey. fromJson collects each key into a nullable local and builds
 * the object from the two required IDs. It then overwrites inherited fields only where the JSON
 * supplied them. toJson writes all six keys.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetStudyVersionItemsOfSpecificCategoryOfSpecificUserRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GetStudyVersionItemsOfSpecificCategoryOfSpecificUserRequest>() {
  /**
   * The position of each key is the value selectName yields: 0 and 1 for the IDs, and 2 to 5 for
   * the inherited strings.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "categoryId", "appId",
      "currentVersion", "distributionChannel", "sessionKey")

  /**
   * One Int adapter serves both IDs, and one String adapter serves all four inherited strings.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appId")

  /**
   * The value 81 is the exact length: 21 prefix characters, 59 for the class name and one for the
   * parenthesis.
   */
  override fun toString(): String = buildString(81) {
      append("GeneratedJsonAdapter(").append("GetStudyVersionItemsOfSpecificCategoryOfSpecificUserRequest")
      append(')') }

  override fun fromJson(reader: JsonReader): GetStudyVersionItemsOfSpecificCategoryOfSpecificUserRequest {
    var userId: Int? = null
    var categoryId: Int? = null
    var appId: String? = null
    var currentVersion: String? = null
    var distributionChannel: String? = null
    var sessionKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A key present with JSON null throws unexpectedNull, which differs from a key that is
        // absent, handled after the loop.
        0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)
        1 -> categoryId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId",
            "categoryId", reader)
        2 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId",
            reader)
        3 -> currentVersion = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("currentVersion", "currentVersion", reader)
        4 -> distributionChannel = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("distributionChannel", "distributionChannel", reader)
        5 -> sessionKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionKey",
            "sessionKey", reader)
      }
    }
    reader.endObject()
    // A missing userId or categoryId throws missingProperty, since the constructor has no defaults
    // for them; for example, {"userId":5} fails on categoryId.
    return GetStudyVersionItemsOfSpecificCategoryOfSpecificUserRequest(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        categoryId = categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader)
    ).apply {
      // Absent string keys keep whatever value the superclass gives a fresh instance.
      this.appId = appId ?: this.appId
      this.currentVersion = currentVersion ?: this.currentVersion
      this.distributionChannel = distributionChannel ?: this.distributionChannel
      this.sessionKey = sessionKey ?: this.sessionKey
    }
  }

  override fun toJson(writer: JsonWriter,
      value: GetStudyVersionItemsOfSpecificCategoryOfSpecificUserRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    intAdapter.toJson(writer, value.userId)
    writer.name("categoryId")
    intAdapter.toJson(writer, value.categoryId)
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
