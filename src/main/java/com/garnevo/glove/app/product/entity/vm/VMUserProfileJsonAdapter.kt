/*
 * Converts VMUserProfile objects to and from JSON objects with a fixed set of 24 keys, using
 * Moshi's streaming JsonReader and JsonWriter. Three delegate adapters, for String, Int and Date,
 * are looked up once from the supplied Moshi instance when the adapter is built, then reused for
 * every field. Reading matches each key by its index in a prebuilt options table and collects
 * values in nullable locals. Only after the closing brace does it copy them onto a freshly
 * constructed VMUserProfile. Writing emits all 24 keys in the same order as that table.
 */
package com.garnevo.glove.app.product.entity.vm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class VMUserProfileJsonAdapter(moshi: Moshi) : JsonAdapter<VMUserProfile>() {
  /**
   * Key order here defines the indexes that selectName returns, so branch 0 is "address" and
   * branch 23 is "wechat"; inserting or reordering a key shifts every later branch in fromJson and
   * must be mirrored there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "categoryId",
      "disabilityCardNumber", "educationBackground", "graduateSchool", "guardian1Address",
      "guardian1IsHearingPeople", "guardian1PhoneNumber", "guardian1RealName", "guardian1WeChat",
      "guardian2Address", "guardian2IsHearingPeople", "guardian2PhoneNumber", "guardian2RealName",
      "guardian2WeChat", "id", "idCardNumber", "name", "nation", "nickName", "phoneNumber",
      "realName", "registerTime", "wechat")

  /**
   * Shared by all 18 String properties; the trailing "address" is only a label Moshi uses in its
   * diagnostics, not a restriction to that field.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "address")

  /**
   * Requests the primitive int adapter, which serves the five Int properties.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "categoryId")

  /**
   * Moshi has no built-in Date adapter and refuses to reflect over java.util.Date, so construction
   * fails unless the supplied Moshi instance has one registered; the wire format is whatever that
   * registered adapter defines.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "registerTime")

  /**
   * Capacity 35 is exactly the result's length: 21 characters for the prefix with its open paren,
   * 13 for the type name and 1 for the closing paren.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("VMUserProfile").append(')') }

  override fun fromJson(reader: JsonReader): VMUserProfile {
    // A null local means the key has not been seen yet; an explicit JSON null never lands here
    // because each branch throws on it.
    var address: String? = null
    var categoryId: Int? = null
    var disabilityCardNumber: String? = null
    var educationBackground: Int? = null
    var graduateSchool: String? = null
    var guardian1Address: String? = null
    var guardian1IsHearingPeople: Int? = null
    var guardian1PhoneNumber: String? = null
    var guardian1RealName: String? = null
    var guardian1WeChat: String? = null
    var guardian2Address: String? = null
    var guardian2IsHearingPeople: Int? = null
    var guardian2PhoneNumber: String? = null
    var guardian2RealName: String? = null
    var guardian2WeChat: String? = null
    var id: Int? = null
    var idCardNumber: String? = null
    var name: String? = null
    var nation: String? = null
    var nickName: String? = null
    var phoneNumber: String? = null
    var realName: String? = null
    var registerTime: Date? = null
    var wechat: String? = null
    // Expects an object start as the next token; any other token makes beginObject throw, so a
    // JSON null or array at this position is rejected.
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, each occurrence overwrites the local, so the last value wins.
      when (reader.selectName(options)) {
        // Util.unexpectedNull builds a JsonDataException naming the property and the reader's
        // path, so an explicit null for any known key aborts the whole read even though absent
        // keys are tolerated.
        0 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
            "address", reader)
        1 -> categoryId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId",
            "categoryId", reader)
        2 -> disabilityCardNumber =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disabilityCardNumber",
            "disabilityCardNumber", reader)
        3 -> educationBackground =
            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("educationBackground",
            "educationBackground", reader)
        4 -> graduateSchool = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "graduateSchool", "graduateSchool", reader)
        5 -> guardian1Address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "guardian1Address", "guardian1Address", reader)
        6 -> guardian1IsHearingPeople =
            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guardian1IsHearingPeople",
            "guardian1IsHearingPeople", reader)
        7 -> guardian1PhoneNumber =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guardian1PhoneNumber",
            "guardian1PhoneNumber", reader)
        8 -> guardian1RealName =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guardian1RealName",
            "guardian1RealName", reader)
        9 -> guardian1WeChat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "guardian1WeChat", "guardian1WeChat", reader)
        10 -> guardian2Address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "guardian2Address", "guardian2Address", reader)
        11 -> guardian2IsHearingPeople =
            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guardian2IsHearingPeople",
            "guardian2IsHearingPeople", reader)
        12 -> guardian2PhoneNumber =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guardian2PhoneNumber",
            "guardian2PhoneNumber", reader)
        13 -> guardian2RealName =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guardian2RealName",
            "guardian2RealName", reader)
        14 -> guardian2WeChat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "guardian2WeChat", "guardian2WeChat", reader)
        15 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        16 -> idCardNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "idCardNumber", "idCardNumber", reader)
        17 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        18 -> nation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nation",
            "nation", reader)
        19 -> nickName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickName",
            "nickName", reader)
        20 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
        21 -> realName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "realName", "realName", reader)
        22 -> registerTime = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "registerTime", "registerTime", reader)
        23 -> wechat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wechat",
            "wechat", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone would leave the value as the next token and desynchronize the loop;
          // skipValue consumes it, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    // Must follow the loop so the reader ends up positioned after this object for any enclosing
    // parser.
    reader.endObject()
    // Builds through the no-arg constructor, then copies each value with ?: so absent keys keep
    // the constructor's default; for input {"id":7}, only id becomes 7 and the other 23 properties
    // stay as VMUserProfile initialises them.
    return VMUserProfile().apply {
      this.address = address ?: this.address
      this.categoryId = categoryId ?: this.categoryId
      this.disabilityCardNumber = disabilityCardNumber ?: this.disabilityCardNumber
      this.educationBackground = educationBackground ?: this.educationBackground
      this.graduateSchool = graduateSchool ?: this.graduateSchool
      this.guardian1Address = guardian1Address ?: this.guardian1Address
      this.guardian1IsHearingPeople = guardian1IsHearingPeople ?: this.guardian1IsHearingPeople
      this.guardian1PhoneNumber = guardian1PhoneNumber ?: this.guardian1PhoneNumber
      this.guardian1RealName = guardian1RealName ?: this.guardian1RealName
      this.guardian1WeChat = guardian1WeChat ?: this.guardian1WeChat
      this.guardian2Address = guardian2Address ?: this.guardian2Address
      this.guardian2IsHearingPeople = guardian2IsHearingPeople ?: this.guardian2IsHearingPeople
      this.guardian2PhoneNumber = guardian2PhoneNumber ?: this.guardian2PhoneNumber
      this.guardian2RealName = guardian2RealName ?: this.guardian2RealName
      this.guardian2WeChat = guardian2WeChat ?: this.guardian2WeChat
      this.id = id ?: this.id
      this.idCardNumber = idCardNumber ?: this.idCardNumber
      this.name = name ?: this.name
      this.nation = nation ?: this.nation
      this.nickName = nickName ?: this.nickName
      this.phoneNumber = phoneNumber ?: this.phoneNumber
      this.realName = realName ?: this.realName
      this.registerTime = registerTime ?: this.registerTime
      this.wechat = wechat ?: this.wechat
    }
  }

  /**
   * Writes one object with all 24 keys regardless of the value's contents; the key order matches
   * the options table, though fromJson does not depend on order.
   */
  override fun toJson(writer: JsonWriter, value: VMUserProfile?) {
    // Unlike fromJson, which rejects a JSON null through beginObject, a null profile fails here
    // immediately; wrapping the adapter with nullSafe() lets Moshi write a JSON null instead.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    stringAdapter.toJson(writer, value.address)
    writer.name("categoryId")
    intAdapter.toJson(writer, value.categoryId)
    writer.name("disabilityCardNumber")
    stringAdapter.toJson(writer, value.disabilityCardNumber)
    writer.name("educationBackground")
    intAdapter.toJson(writer, value.educationBackground)
    writer.name("graduateSchool")
    stringAdapter.toJson(writer, value.graduateSchool)
    writer.name("guardian1Address")
    stringAdapter.toJson(writer, value.guardian1Address)
    writer.name("guardian1IsHearingPeople")
    intAdapter.toJson(writer, value.guardian1IsHearingPeople)
    writer.name("guardian1PhoneNumber")
    stringAdapter.toJson(writer, value.guardian1PhoneNumber)
    writer.name("guardian1RealName")
    stringAdapter.toJson(writer, value.guardian1RealName)
    writer.name("guardian1WeChat")
    stringAdapter.toJson(writer, value.guardian1WeChat)
    writer.name("guardian2Address")
    stringAdapter.toJson(writer, value.guardian2Address)
    writer.name("guardian2IsHearingPeople")
    intAdapter.toJson(writer, value.guardian2IsHearingPeople)
    writer.name("guardian2PhoneNumber")
    stringAdapter.toJson(writer, value.guardian2PhoneNumber)
    writer.name("guardian2RealName")
    stringAdapter.toJson(writer, value.guardian2RealName)
    writer.name("guardian2WeChat")
    stringAdapter.toJson(writer, value.guardian2WeChat)
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("idCardNumber")
    stringAdapter.toJson(writer, value.idCardNumber)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("nation")
    stringAdapter.toJson(writer, value.nation)
    writer.name("nickName")
    stringAdapter.toJson(writer, value.nickName)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value.phoneNumber)
    writer.name("realName")
    stringAdapter.toJson(writer, value.realName)
    writer.name("registerTime")
    // Date encoding is delegated entirely to the registered Date adapter, so round-tripping
    // registerTime depends on that adapter reading back its own format.
    dateAdapter.toJson(writer, value.registerTime)
    writer.name("wechat")
    stringAdapter.toJson(writer, value.wechat)
    writer.endObject()
  }
}
