/*
 * Converts a CheckNickNameRequest to and from JSON with Moshi's streaming API. fromJson reads
 * nickName, appId, currentVersion, distributionChannel and sessionKey into local nullable
 * variables, matching keys by their index in options. It constructs the request from nickName and
 * then assigns the other four only when they were present. toJson writes all five keys in the
 * order of options, and every value goes through one shared String adapter.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CheckNickNameRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckNickNameRequest>() {
  /**
   * The index of each name here is the branch number in fromJson's when, so the two must stay
   * aligned.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("nickName", "appId",
      "currentVersion", "distributionChannel", "sessionKey")

  /**
   * All five fields are non-null strings, so they share this adapter, and a JSON null for any of
   * them throws during reading.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "nickName")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CheckNickNameRequest").append(')') }

  public override fun fromJson(reader: JsonReader): CheckNickNameRequest {
    var nickName: String? = null
    var appId: String? = null
    var currentVersion: String? = null
    var distributionChannel: String? = null
    var sessionKey: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // An unmatched key gives -1, and its name and value are both skipped so that the reader
      // stays positioned at the next key.
      when (reader.selectName(options)) {
        0 -> {
          nickName = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("nickName", "nickName", reader)
        }
        1 -> {
          appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId",
              reader)
        }
        2 -> {
          currentVersion = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("currentVersion", "currentVersion", reader)
        }
        3 -> {
          distributionChannel = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("distributionChannel", "distributionChannel", reader)
        }
        4 -> {
          sessionKey = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("sessionKey", "sessionKey", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only nickName is required. Without it, missingProperty throws after the whole object has
    // been consumed.
    return CheckNickNameRequest(
        nickName = nickName ?: throw Util.missingProperty("nickName", "nickName", reader)
    ).apply {
      // The four values that were read are assigned after construction. An absent key leaves the
      // instance's existing value in place, for example when the body holds only "nickName".
      this.appId = appId ?: this.appId
      this.currentVersion = currentVersion ?: this.currentVersion
      this.distributionChannel = distributionChannel ?: this.distributionChannel
      this.sessionKey = sessionKey ?: this.sessionKey
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CheckNickNameRequest?) {
    // A null request throws; writing null needs the nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, with nickName first.
    writer.beginObject()
    writer.name("nickName")
    stringAdapter.toJson(writer, value_.nickName)
    writer.name("appId")
    stringAdapter.toJson(writer, value_.appId)
    writer.name("currentVersion")
    stringAdapter.toJson(writer, value_.currentVersion)
    writer.name("distributionChannel")
    stringAdapter.toJson(writer, value_.distributionChannel)
    writer.name("sessionKey")
    stringAdapter.toJson(writer, value_.sessionKey)
    writer.endObject()
  }
}
