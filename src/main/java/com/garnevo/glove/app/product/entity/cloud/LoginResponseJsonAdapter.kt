/*
 * Converts between JSON objects and LoginResponse values with Moshi. fromJson reads each key once,
 * finds it in the options table by position, reads its value with the adapter for that field's
 * type and nullability, builds the object from the constructor fields, and then copies in the
 * three status fields. toJson writes every field back under the same key names, in table order.
 * The four adapters are looked up from the Moshi instance once, at construction, and reused on
 * every call.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginResponse>() {
  /**
   * Key table for selectName. A key's position here is the index that fromJson's when branches
   * match, so inserting, removing or reordering an entry shifts every later index. For example,
   * "errorCode" is the 27th entry, so it selects index 26; unlisted keys give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("loginSessionKey", "userId",
      "userName", "categoryId", "nickName", "realName", "nation", "idCardNumber",
      "disabilityCardNumber", "wechat", "phoneNumber", "address", "graduateSchool",
      "educationBackground", "guardian1IsHearingPeople", "guardian1RealName", "guardian1WeChat",
      "guardian1PhoneNumber", "guardian1Address", "guardian2IsHearingPeople", "guardian2RealName",
      "guardian2WeChat", "guardian2PhoneNumber", "guardian2Address", "registerTime", "deprecated",
      "errorCode", "successful")

  /**
   * Shared by every text field: a JSON null becomes a Kotlin null. The final argument names the
   * field in Moshi's error if the lookup fails.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "loginSessionKey")

  /**
   * Takes the boxed Integer class so that a JSON null maps to null instead of failing; shared by
   * all nullable numeric fields.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "userId")

  /**
   * Non-null adapter for the two boolean status fields.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "deprecated")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "errorCode")

  override fun toString(): String = "GeneratedJsonAdapter(${"LoginResponse"})"

  /**
   * Every local starts as null, so a key absent from the input leaves its field null or, for the
   * three status fields, leaves the object's own value. A repeated key overwrites the earlier
   * value.
   */
  override fun fromJson(reader: JsonReader): LoginResponse {
    var loginSessionKey: String? = null
    var userId: Int? = null
    var userName: String? = null
    var categoryId: Int? = null
    var nickName: String? = null
    var realName: String? = null
    var nation: String? = null
    var idCardNumber: String? = null
    var disabilityCardNumber: String? = null
    var wechat: String? = null
    var phoneNumber: String? = null
    var address: String? = null
    var graduateSchool: String? = null
    var educationBackground: Int? = null
    var guardian1IsHearingPeople: Int? = null
    var guardian1RealName: String? = null
    var guardian1WeChat: String? = null
    var guardian1PhoneNumber: String? = null
    var guardian1Address: String? = null
    var guardian2IsHearingPeople: Int? = null
    var guardian2RealName: String? = null
    var guardian2WeChat: String? = null
    var guardian2PhoneNumber: String? = null
    var guardian2Address: String? = null
    var registerTime: String? = null
    var deprecated: Boolean? = null
    var errorCode: Int? = null
    var successful: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName consumes a matching name and returns its index. On -1 the name is still
      // pending, which is why the unknown branch skips the name before the value.
      when (reader.selectName(options)) {
        0 -> loginSessionKey = nullableStringAdapter.fromJson(reader)
        1 -> userId = nullableIntAdapter.fromJson(reader)
        2 -> userName = nullableStringAdapter.fromJson(reader)
        3 -> categoryId = nullableIntAdapter.fromJson(reader)
        4 -> nickName = nullableStringAdapter.fromJson(reader)
        5 -> realName = nullableStringAdapter.fromJson(reader)
        6 -> nation = nullableStringAdapter.fromJson(reader)
        7 -> idCardNumber = nullableStringAdapter.fromJson(reader)
        8 -> disabilityCardNumber = nullableStringAdapter.fromJson(reader)
        9 -> wechat = nullableStringAdapter.fromJson(reader)
        10 -> phoneNumber = nullableStringAdapter.fromJson(reader)
        11 -> address = nullableStringAdapter.fromJson(reader)
        12 -> graduateSchool = nullableStringAdapter.fromJson(reader)
        13 -> educationBackground = nullableIntAdapter.fromJson(reader)
        14 -> guardian1IsHearingPeople = nullableIntAdapter.fromJson(reader)
        15 -> guardian1RealName = nullableStringAdapter.fromJson(reader)
        16 -> guardian1WeChat = nullableStringAdapter.fromJson(reader)
        17 -> guardian1PhoneNumber = nullableStringAdapter.fromJson(reader)
        18 -> guardian1Address = nullableStringAdapter.fromJson(reader)
        19 -> guardian2IsHearingPeople = nullableIntAdapter.fromJson(reader)
        20 -> guardian2RealName = nullableStringAdapter.fromJson(reader)
        21 -> guardian2WeChat = nullableStringAdapter.fromJson(reader)
        22 -> guardian2PhoneNumber = nullableStringAdapter.fromJson(reader)
        23 -> guardian2Address = nullableStringAdapter.fromJson(reader)
        24 -> registerTime = nullableStringAdapter.fromJson(reader)
        // The three status fields reject a JSON null: the check throws with the field name and the
        // reader's path instead of storing null.
        25 -> deprecated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deprecated",
            "deprecated", reader)
        26 -> errorCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode",
            "errorCode", reader)
        27 -> successful = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("successful",
            "successful", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested objects or arrays included, so unexpected
          // keys of any shape are ignored.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader sits after this object, where a caller parsing an
    // enclosing structure expects it.
    reader.endObject()
    // The constructor takes only the 25 nullable fields and none is required, so a bare {} still
    // yields a response with all of them null.
    return LoginResponse(
        loginSessionKey = loginSessionKey,
        userId = userId,
        userName = userName,
        categoryId = categoryId,
        nickName = nickName,
        realName = realName,
        nation = nation,
        idCardNumber = idCardNumber,
        disabilityCardNumber = disabilityCardNumber,
        wechat = wechat,
        phoneNumber = phoneNumber,
        address = address,
        graduateSchool = graduateSchool,
        educationBackground = educationBackground,
        guardian1IsHearingPeople = guardian1IsHearingPeople,
        guardian1RealName = guardian1RealName,
        guardian1WeChat = guardian1WeChat,
        guardian1PhoneNumber = guardian1PhoneNumber,
        guardian1Address = guardian1Address,
        guardian2IsHearingPeople = guardian2IsHearingPeople,
        guardian2RealName = guardian2RealName,
        guardian2WeChat = guardian2WeChat,
        guardian2PhoneNumber = guardian2PhoneNumber,
        guardian2Address = guardian2Address,
        registerTime = registerTime
    ).apply {
      // These fields are set after construction, and the elvis keeps the object's existing value
      // when a key was missing. For example, {"successful":true} sets successful and leaves
      // deprecated and errorCode unchanged.
      this.deprecated = deprecated ?: this.deprecated
      this.errorCode = errorCode ?: this.errorCode
      this.successful = successful ?: this.successful
    }
  }

  /**
   * Writes all 28 keys in options-table order. Null fields pass through the nullable adapters, so
   * whether they appear as null or are dropped depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: LoginResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("loginSessionKey")
    nullableStringAdapter.toJson(writer, value.loginSessionKey)
    writer.name("userId")
    nullableIntAdapter.toJson(writer, value.userId)
    writer.name("userName")
    nullableStringAdapter.toJson(writer, value.userName)
    writer.name("categoryId")
    nullableIntAdapter.toJson(writer, value.categoryId)
    writer.name("nickName")
    nullableStringAdapter.toJson(writer, value.nickName)
    writer.name("realName")
    nullableStringAdapter.toJson(writer, value.realName)
    writer.name("nation")
    nullableStringAdapter.toJson(writer, value.nation)
    writer.name("idCardNumber")
    nullableStringAdapter.toJson(writer, value.idCardNumber)
    writer.name("disabilityCardNumber")
    nullableStringAdapter.toJson(writer, value.disabilityCardNumber)
    writer.name("wechat")
    nullableStringAdapter.toJson(writer, value.wechat)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value.phoneNumber)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value.address)
    writer.name("graduateSchool")
    nullableStringAdapter.toJson(writer, value.graduateSchool)
    writer.name("educationBackground")
    nullableIntAdapter.toJson(writer, value.educationBackground)
    writer.name("guardian1IsHearingPeople")
    nullableIntAdapter.toJson(writer, value.guardian1IsHearingPeople)
    writer.name("guardian1RealName")
    nullableStringAdapter.toJson(writer, value.guardian1RealName)
    writer.name("guardian1WeChat")
    nullableStringAdapter.toJson(writer, value.guardian1WeChat)
    writer.name("guardian1PhoneNumber")
    nullableStringAdapter.toJson(writer, value.guardian1PhoneNumber)
    writer.name("guardian1Address")
    nullableStringAdapter.toJson(writer, value.guardian1Address)
    writer.name("guardian2IsHearingPeople")
    nullableIntAdapter.toJson(writer, value.guardian2IsHearingPeople)
    writer.name("guardian2RealName")
    nullableStringAdapter.toJson(writer, value.guardian2RealName)
    writer.name("guardian2WeChat")
    nullableStringAdapter.toJson(writer, value.guardian2WeChat)
    writer.name("guardian2PhoneNumber")
    nullableStringAdapter.toJson(writer, value.guardian2PhoneNumber)
    writer.name("guardian2Address")
    nullableStringAdapter.toJson(writer, value.guardian2Address)
    writer.name("registerTime")
    nullableStringAdapter.toJson(writer, value.registerTime)
    // The status fields are written with the same non-null adapters that read them.
    writer.name("deprecated")
    booleanAdapter.toJson(writer, value.deprecated)
    writer.name("errorCode")
    intAdapter.toJson(writer, value.errorCode)
    writer.name("successful")
    booleanAdapter.toJson(writer, value.successful)
    writer.endObject()
  }
}
