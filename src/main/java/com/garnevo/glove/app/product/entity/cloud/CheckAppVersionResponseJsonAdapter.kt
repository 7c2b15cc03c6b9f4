/*
 * Converts a CheckAppVersionResponse to and from a JSON object through Moshi's streaming reader
 * and writer. fromJson walks the object key by key, matches each key to an index in options, and
 * keeps each value in a local nullable variable. It then builds the response from canUpdate,
 * version, link and desc, and assigns deprecated, errorCode and successful afterwards. The three
 * delegate adapters are looked up once from the supplied Moshi and reused on every call. toJson
 * writes all seven keys in a fixed order.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CheckAppVersionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CheckAppVersionResponse>() {
  /**
   * selectName returns the position of the matched key in this list, and the when branches in
   * fromJson depend on it: "canUpdate" is 0 and "successful" is 6. Reordering the names means
   * renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("canUpdate", "version", "link",
      "desc", "deprecated", "errorCode", "successful")

  /**
   * This one adapter is shared by canUpdate, deprecated and successful, because they all have the
   * same type.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "canUpdate")

  /**
   * version, link and desc share this adapter, and a JSON null simply yields null for them.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "version")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "errorCode")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CheckAppVersionResponse").append(')') }

  public override fun fromJson(reader: JsonReader): CheckAppVersionResponse {
    var canUpdate: Boolean? = null
    var version: String? = null
    var link: String? = null
    var desc: String? = null
    var deprecated: Boolean? = null
    var errorCode: Int? = null
    var successful: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A key that is not in options returns -1 and is skipped together with its value, so extra
      // server fields are ignored.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null here throws instead of counting as absent. A local that is still
          // null after the loop therefore always means that the key never appeared.
          canUpdate = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("canUpdate", "canUpdate", reader)
        }
        1 -> version = nullableStringAdapter.fromJson(reader)
        2 -> link = nullableStringAdapter.fromJson(reader)
        3 -> desc = nullableStringAdapter.fromJson(reader)
        4 -> {
          deprecated = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("deprecated", "deprecated", reader)
        }
        5 -> {
          errorCode = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("errorCode", "errorCode", reader)
        }
        6 -> {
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
    // canUpdate is the only required key, and its absence throws. A missing version, link or desc
    // just stays null.
    return CheckAppVersionResponse(
        canUpdate = canUpdate ?: throw Util.missingProperty("canUpdate", "canUpdate", reader),
        version = version,
        link = link,
        desc = desc
    ).apply {
      // A key that was absent keeps whatever value the new instance already holds. For example, a
      // body without "errorCode" leaves this.errorCode unchanged.
      this.deprecated = deprecated ?: this.deprecated
      this.errorCode = errorCode ?: this.errorCode
      this.successful = successful ?: this.successful
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CheckAppVersionResponse?) {
    // A null value is rejected here. Callers that need to write null must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("canUpdate")
    booleanAdapter.toJson(writer, value_.canUpdate)
    writer.name("version")
    nullableStringAdapter.toJson(writer, value_.version)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.name("desc")
    nullableStringAdapter.toJson(writer, value_.desc)
    writer.name("deprecated")
    booleanAdapter.toJson(writer, value_.deprecated)
    writer.name("errorCode")
    intAdapter.toJson(writer, value_.errorCode)
    writer.name("successful")
    booleanAdapter.toJson(writer, value_.successful)
    writer.endObject()
  }
}
