/*
 * Reads and writes an UpdateNickNameRequest as a JSON object through Moshi. fromJson fills six
 * local slots while scanning keys, then insists that userid and updatingNickName are present. It
 * constructs the request from those two and copies in appId, currentVersion, distributionChannel
 * and sessionKey only when they appeared. toJson emits every key, using an Int adapter for userid
 * and a String adapter for the rest.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateNickNameRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateNickNameRequest>() {
  /**
   * Positions in this list are the numbers matched in fromJson's when branches, so adding or
   * reordering a name requires renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userid", "updatingNickName",
      "appId", "currentVersion", "distributionChannel", "sessionKey")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "userid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "updatingNickName")

  /**
   * 43 equals 21 prefix characters plus 21 for the type name plus one parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("UpdateNickNameRequest").append(')') }

  public override fun fromJson(reader: JsonReader): UpdateNickNameRequest {
    var userid: Int? = null
    var updatingNickName: String? = null
    var appId: String? = null
    var currentVersion: String? = null
    var distributionChannel: String? = null
    var sessionKey: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // userid must be a JSON value the Int adapter accepts, and a literal null is rejected
        // rather than treated as missing.
        0 -> userid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userid", "userid",
            reader)
        1 -> updatingNickName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("updatingNickName", "updatingNickName", reader)
        2 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId",
            reader)
        3 -> currentVersion = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("currentVersion", "currentVersion", reader)
        4 -> distributionChannel = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("distributionChannel", "distributionChannel", reader)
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

    // Reached only after the object is fully read; a missing userid or updatingNickName aborts
    // before any object is built.
    userid ?: throw Util.missingProperty("userid", "userid", reader)
    updatingNickName ?: throw Util.missingProperty("updatingNickName", "updatingNickName", reader)

    val result = UpdateNickNameRequest(
        userid,
        updatingNickName
    )
    // The elvis keeps the constructed value when a key was absent; if sessionKey alone arrived,
    // only sessionKey changes.
    result.appId = appId ?: result.appId
    result.currentVersion = currentVersion ?: result.currentVersion
    result.distributionChannel = distributionChannel ?: result.distributionChannel
    result.sessionKey = sessionKey ?: result.sessionKey
    return result
  }

  public override fun toJson(writer: JsonWriter, value: UpdateNickNameRequest?) {
    // A null request is refused instead of being written as JSON null; nullable callers must wrap
    // this adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userid")
    intAdapter.toJson(writer, value.userid)
    writer.name("updatingNickName")
    stringAdapter.toJson(writer, value.updatingNickName)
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
