/*
 * Converts SaveUserProfileRequest objects to and from JSON objects with Moshi, covering 24 named
 * fields. fromJson reads known keys into nullable locals, then builds a default instance and
 * overwrites only the fields that were present. toJson always writes all 24 keys in a fixed order.
 * Both directions rely on the two delegate adapters obtained from the Moshi instance at
 * construction. The key list in options must stay in the same order as the numbered branches in
 * fromJson.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A hand-shaped Moshi adapter for a mutable request class. It uses the class's no-argument
 * constructor and property setters rather than a constructor with parameters.
 */
class SaveUserProfileRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SaveUserProfileRequest>() {
    /**
     * selectName returns a key's position in this list, so each position must match its branch
     * number in fromJson. For example, "id" sits at position 14 and is handled by branch 14. If a
     * name is inserted or reordered here, every later branch number must shift with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address",
                    "disabilityCardNumber", "educationBackground", "graduateSchool", "guardian1Address", "guardian1IsHearingPeople", "guardian1PhoneNumber", "guardian1RealName", "guardian1WeChat", "guardian2Address", "guardian2IsHearingPeople", "guardian2PhoneNumber", "guardian2RealName", "guardian2WeChat", "id", "idCardNumber", "nation", "phoneNumber", "realName", "wechat", "appId", "currentVersion", "distributionChannel", "sessionKey")

    /**
     * One String adapter serves all 20 String fields in both directions. The "address" argument is
     * only the field name handed to Moshi's lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "address")
    /**
     * The primitive int type is requested for the four Int fields: educationBackground, both
     * guardian IsHearingPeople flags, and id.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "educationBackground")

    override fun toString(): String = "GeneratedJsonAdapter(SaveUserProfileRequest)"
    /**
     * Each local stays null until its key is read, so null here means "key absent" and never "JSON
     * null". An explicit JSON null on any known key throws through Util.unexpectedNull, so a
     * client cannot clear a field by sending null.
     */
    override fun fromJson(reader: JsonReader): SaveUserProfileRequest {
        var address: String? = null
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
        var nation: String? = null
        var phoneNumber: String? = null
        var realName: String? = null
        var wechat: String? = null
        var appId: String? = null
        var currentVersion: String? = null
        var distributionChannel: String? = null
        var sessionKey: String? = null
        // The top-level value must be a JSON object, or the reader fails here before any field is
        // read.
        reader.beginObject()
        while (reader.hasNext()) {
            // Known keys map to indices 0 to 23, and anything else gives -1. If a key repeats, its
            // branch runs again and the last value wins.
            when (reader.selectName(options)) {
                // Example: {"address":null} throws a JsonDataException naming address, while
                // omitting "address" leaves the default.
                0 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address", reader)
                1 -> disabilityCardNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disabilityCardNumber", "disabilityCardNumber", reader)
                // The int adapter fails on a value that is not a number, such as
                // "educationBackground":"two".
                2 -> educationBackground = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("educationBackground", "educationBackground", reader)
                3 -> graduateSchool = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("graduateSchool", "graduateSchool", reader)
                4 -> guardian1Address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guardian1Address", "guardian1Address", reader)
                5 -> guardian1IsHearingPeople = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guardian1IsHearingPeople", "guardian1IsHearingPeople", reader)
                6 -> guardian1PhoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guardian1PhoneNumber", "guardian1PhoneNumber", reader)
                7 -> guardian1RealName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guardian1RealName", "guardian1RealName", reader)
                8 -> guardian1WeChat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guardian1WeChat", "guardian1WeChat", reader)
                9 -> guardian2Address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guardian2Address", "guardian2Address", reader)
                10 -> guardian2IsHearingPeople = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guardian2IsHearingPeople", "guardian2IsHearingPeople", reader)
                11 -> guardian2PhoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guardian2PhoneNumber", "guardian2PhoneNumber", reader)
                12 -> guardian2RealName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guardian2RealName", "guardian2RealName", reader)
                13 -> guardian2WeChat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guardian2WeChat", "guardian2WeChat", reader)
                // id is read like any other Int, so a missing id is not an error and keeps
                // whatever the constructor sets.
                14 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                15 -> idCardNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idCardNumber", "idCardNumber", reader)
                16 -> nation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nation", "nation", reader)
                17 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
                18 -> realName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("realName", "realName", reader)
                19 -> wechat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wechat", "wechat", reader)
                20 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId", reader)
                21 -> currentVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentVersion", "currentVersion", reader)
                22 -> distributionChannel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distributionChannel", "distributionChannel", reader)
                23 -> sessionKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionKey", "sessionKey", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The key and its whole value, including any nested object or array, are
                    // skipped so the next hasNext/selectName starts at the following key. Unknown
                    // keys such as "extra":{"a":1} are ignored, not rejected.
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace and leaves the reader positioned after this object
        // for any caller reading further.
        reader.endObject()
        // Defaults come from the no-argument constructor, and each line below replaces a default
        // only when its key was read. Example: {"id":7,"nation":"x"} yields id 7 and nation "x",
        // while the other 22 properties keep their constructor values.
        val result = SaveUserProfileRequest()
        result.address = address ?: result.address
        result.disabilityCardNumber = disabilityCardNumber ?: result.disabilityCardNumber
        result.educationBackground = educationBackground ?: result.educationBackground
        result.graduateSchool = graduateSchool ?: result.graduateSchool
        result.guardian1Address = guardian1Address ?: result.guardian1Address
        result.guardian1IsHearingPeople = guardian1IsHearingPeople ?: result.guardian1IsHearingPeople
        result.guardian1PhoneNumber = guardian1PhoneNumber ?: result.guardian1PhoneNumber
        result.guardian1RealName = guardian1RealName ?: result.guardian1RealName
        result.guardian1WeChat = guardian1WeChat ?: result.guardian1WeChat
        result.guardian2Address = guardian2Address ?: result.guardian2Address
        result.guardian2IsHearingPeople = guardian2IsHearingPeople ?: result.guardian2IsHearingPeople
        result.guardian2PhoneNumber = guardian2PhoneNumber ?: result.guardian2PhoneNumber
        result.guardian2RealName = guardian2RealName ?: result.guardian2RealName
        result.guardian2WeChat = guardian2WeChat ?: result.guardian2WeChat
        // The elvis fallback reads the property back and assigns it to itself, so an absent key
        // changes nothing.
        result.id = id ?: result.id
        result.idCardNumber = idCardNumber ?: result.idCardNumber
        result.nation = nation ?: result.nation
        result.phoneNumber = phoneNumber ?: result.phoneNumber
        result.realName = realName ?: result.realName
        result.wechat = wechat ?: result.wechat
        result.appId = appId ?: result.appId
        result.currentVersion = currentVersion ?: result.currentVersion
        result.distributionChannel = distributionChannel ?: result.distributionChannel
        result.sessionKey = sessionKey ?: result.sessionKey
        return result
    }

    /**
     * Writes every property on each call, with no skipping of default or empty values, so the
     * output always contains all 24 keys.
     */
    override fun toJson(writer: JsonWriter, value: SaveUserProfileRequest?) {
        // A null request is rejected instead of written as JSON null. Callers that need null
        // output must use the nullSafe wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, which keeps output order stable across
        // calls.
        writer.beginObject()
        writer.name("address")
        // The value goes through the shared String adapter, so this property's type and the
        // adapter's handling decide how an empty or absent address is written.
        stringAdapter.toJson(writer, value.address)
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
        // id is written through the same Int adapter used to read it, so a value written here can
        // be read back by fromJson.
        intAdapter.toJson(writer, value.id)
        writer.name("idCardNumber")
        stringAdapter.toJson(writer, value.idCardNumber)
        writer.name("nation")
        stringAdapter.toJson(writer, value.nation)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.name("realName")
        stringAdapter.toJson(writer, value.realName)
        writer.name("wechat")
        stringAdapter.toJson(writer, value.wechat)
        writer.name("appId")
        stringAdapter.toJson(writer, value.appId)
        writer.name("currentVersion")
        stringAdapter.toJson(writer, value.currentVersion)
        writer.name("distributionChannel")
        stringAdapter.toJson(writer, value.distributionChannel)
        writer.name("sessionKey")
        // sessionKey is serialized like any other field and appears in the output JSON.
        stringAdapter.toJson(writer, value.sessionKey)
        // Closes the object opened by beginObject. Calls to the writer must stay balanced, or it
        // rejects further writes.
        writer.endObject()
    }
}
