/*
 * Converts a StudySystemTemplateRequest to and from a JSON object with Moshi. fromJson matches
 * each key against the options table and stores each value in its own nullable local. It then
 * builds the object, which needs seven of the properties, and sets the other four afterwards only
 * if they were present. toJson writes all eleven properties in one fixed order. Both directions
 * share the value adapters, which are created once when the adapter is constructed.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class StudySystemTemplateRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<StudySystemTemplateRequest>() {
  /**
   * The position of each name here is the number its branch uses in fromJson's when, so reordering
   * or inserting names without renumbering would store values in the wrong fields; names match
   * exactly as written, including "udpateTime".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "templateId", "studyData",
      "udpateTime", "studyCount", "score", "valid", "appId", "currentVersion",
      "distributionChannel", "sessionKey")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "userId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "templateId")

  /**
   * One String adapter serves studyData, udpateTime and the four later string properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "studyData")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "score")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "valid")

  public override fun toString(): String = "GeneratedJsonAdapter(StudySystemTemplateRequest)"

  public override fun fromJson(reader: JsonReader): StudySystemTemplateRequest {
    // Each local stays null until its key is read, and the loop rejects a JSON null, so a null
    // left after the loop means the key was absent.
    var userId: Int? = null
    var templateId: Long? = null
    var studyData: String? = null
    var udpateTime: String? = null
    var studyCount: Int? = null
    var score: Float? = null
    var valid: Boolean? = null
    var appId: String? = null
    var currentVersion: String? = null
    var distributionChannel: String? = null
    var sessionKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for a name not listed there.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped together with their whole value, so input such as
          // {"foo":{"a":1},"userId":5,...} still parses.
          reader.skipValue()
        }
        // An explicit "userId": null throws here instead of being treated as missing; if a key
        // appears twice, its later value overwrites the earlier one.
        0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)
        1 -> templateId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("templateId",
            "templateId", reader)
        2 -> studyData = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("studyData",
            "studyData", reader)
        3 -> udpateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("udpateTime",
            "udpateTime", reader)
        4 -> studyCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("studyCount",
            "studyCount", reader)
        5 -> score = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score",
            reader)
        6 -> valid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("valid", "valid",
            reader)
        7 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId",
            reader)
        8 -> currentVersion = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("currentVersion", "currentVersion", reader)
        9 -> distributionChannel = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("distributionChannel", "distributionChannel", reader)
        10 -> sessionKey = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sessionKey", "sessionKey", reader)
      }
    }
    // endObject consumes the closing brace, so the reader is left just after this object.
    reader.endObject()
    // Only the seven constructor arguments are required; for example, input without "score" throws
    // missingProperty after the whole object has been read.
    return StudySystemTemplateRequest(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        templateId = templateId ?: throw Util.missingProperty("templateId", "templateId", reader),
        studyData = studyData ?: throw Util.missingProperty("studyData", "studyData", reader),
        udpateTime = udpateTime ?: throw Util.missingProperty("udpateTime", "udpateTime", reader),
        studyCount = studyCount ?: throw Util.missingProperty("studyCount", "studyCount", reader),
        score = score ?: throw Util.missingProperty("score", "score", reader),
        valid = valid ?: throw Util.missingProperty("valid", "valid", reader)
    ).also {
        // These four are set after construction, and an absent key keeps the value the new
        // instance already holds instead of replacing it with null.
        it.appId = appId ?: it.appId
        it.currentVersion = currentVersion ?: it.currentVersion
        it.distributionChannel = distributionChannel ?: it.distributionChannel
        it.sessionKey = sessionKey ?: it.sessionKey
        }
  }

  public override fun toJson(writer: JsonWriter, value_: StudySystemTemplateRequest?) {
    // A null value is refused here; callers who need null must wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written on each call, in the same order as the options names.
    writer.beginObject()
    writer.name("userId")
    intAdapter.toJson(writer, value_.userId)
    writer.name("templateId")
    longAdapter.toJson(writer, value_.templateId)
    writer.name("studyData")
    stringAdapter.toJson(writer, value_.studyData)
    writer.name("udpateTime")
    stringAdapter.toJson(writer, value_.udpateTime)
    writer.name("studyCount")
    intAdapter.toJson(writer, value_.studyCount)
    writer.name("score")
    floatAdapter.toJson(writer, value_.score)
    writer.name("valid")
    booleanAdapter.toJson(writer, value_.valid)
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
