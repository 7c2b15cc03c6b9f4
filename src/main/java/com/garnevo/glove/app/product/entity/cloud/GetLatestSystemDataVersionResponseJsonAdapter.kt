/*
 * Reads and writes GetLatestSystemDataVersionResponse JSON with Moshi. Because latestVersion has a
 * default value, fromJson records in a bit mask whether it was supplied, and builds the object
 * through Kotlin's default-argument constructor, which it finds by reflection once and caches.
 * deprecated, errorCode and successful are then assigned only if their keys appeared, and toJson
 * always writes all four keys.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetLatestSystemDataVersionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetLatestSystemDataVersionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("latestVersion", "deprecated",
      "errorCode", "successful")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "latestVersion")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "deprecated")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "errorCode")

  /**
   * Volatile so that a constructor cached by one thread is visible to the others.
   */
  @Volatile
  private var constructorRef: Constructor<GetLatestSystemDataVersionResponse>? = null

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("GetLatestSystemDataVersionResponse").append(')') }

  override fun fromJson(reader: JsonReader): GetLatestSystemDataVersionResponse {
    var latestVersion: String? = null
    var deprecated: Boolean? = null
    var errorCode: Int? = null
    var successful: Boolean? = null
    // A set bit tells the constructor to use the parameter's default. Clearing bit 0 marks
    // latestVersion as supplied: -1 and 0xfffffffe gives -2, so a JSON value of "v2" is passed
    // through. When the key is missing, the mask stays -1 and the null argument is replaced by the
    // empty-string default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          latestVersion = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("latestVersion", "latestVersion", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // Only latestVersion touches the mask, because these three values are not constructor
        // parameters and are applied after construction.
        1 -> deprecated = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("deprecated", "deprecated", reader)
        2 -> errorCode = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("errorCode", "errorCode", reader)
        3 -> successful = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("successful", "successful", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The lookup signature (one String, the int mask and the marker type) must match the class's
    // constructor; adding a constructor property changes that signature.
    val localConstructor: Constructor<GetLatestSystemDataVersionResponse> =
        this.constructorRef ?: GetLatestSystemDataVersionResponse::class.java.getDeclaredConstructor(
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
    }
    // The trailing null fills the marker parameter.
    return localConstructor.newInstance(latestVersion, mask0, null).apply {
      if(deprecated != null) {
        this.deprecated = deprecated
      }
      if(errorCode != null) {
        this.errorCode = errorCode
      }
      if(successful != null) {
        this.successful = successful
      }
    }

  }

  /**
   * Unlike reading, writing never leaves out a key, so latestVersion is written even when it holds
   * the empty default.
   */
  override fun toJson(writer: JsonWriter, value: GetLatestSystemDataVersionResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("latestVersion")
    stringAdapter.toJson(writer, value.latestVersion)

    writer.name("deprecated")
    booleanAdapter.toJson(writer, value.deprecated)

    writer.name("errorCode")
    intAdapter.toJson(writer, value.errorCode)

    writer.name("successful")
    booleanAdapter.toJson(writer, value.successful)

    writer.endObject()
  }
}
