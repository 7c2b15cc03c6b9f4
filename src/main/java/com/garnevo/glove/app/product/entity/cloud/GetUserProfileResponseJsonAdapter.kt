/*
 * Converts GetUserProfileResponse to and from JSON with Moshi's streaming API. fromJson matches
 * keys against the options table and passes userProfile to the VMUserProfile adapter and the three
 * status fields to primitive adapters. It then copies the values that were present onto a freshly
 * constructed response. Every known key rejects an explicit null, while an absent key keeps the
 * object's initial value, such as the new VMUserProfile. toJson writes all four keys in table
 * order.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.garnevo.glove.app.product.entity.vm.VMUserProfile

class GetUserProfileResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetUserProfileResponse>() {

    /**
     * Positions 0 to 3 must line up with the when branches in fromJson. The last three keys are
     * the same status fields that the emergency-info adapter handles.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userProfile", "deprecated", "errorCode", "successful")

    private val vMUserProfileAdapter: JsonAdapter<VMUserProfile> = moshi.adapter(VMUserProfile::class.java,
            emptySet(), "userProfile")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "deprecated")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "errorCode")

    /**
     * The capacity of 44 is 21 prefix characters, plus 22 for GetUserProfileResponse, plus 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("GetUserProfileResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): GetUserProfileResponse  {
        var userProfile: VMUserProfile? = null
        var deprecated: Boolean? = null
        var errorCode: Int? = null
        var successful: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for the profile throws a JsonDataException naming userProfile,
                // instead of replacing the default profile with null.
                0 -> userProfile = vMUserProfileAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userProfile", "userProfile", reader)
                1 -> deprecated = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deprecated", "deprecated", reader)
                2 -> errorCode = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("errorCode", "errorCode", reader)
                3 -> successful = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("successful", "successful", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"errorCode":5} yields errorCode 5, while userProfile, deprecated and
        // successful keep their initial values.
        return GetUserProfileResponse().apply {
            this.userProfile = userProfile ?: this.userProfile
            this.deprecated = deprecated ?: this.deprecated
            this.errorCode = errorCode ?: this.errorCode
            this.successful = successful ?: this.successful
        }
    }

    override fun toJson(writer: JsonWriter, value: GetUserProfileResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userProfile")
        vMUserProfileAdapter.toJson(writer, value.userProfile)
        writer.name("deprecated")
        booleanAdapter.toJson(writer, value.deprecated)
        writer.name("errorCode")
        intAdapter.toJson(writer, value.errorCode)
        writer.name("successful")
        booleanAdapter.toJson(writer, value.successful)
        writer.endObject()
    }
}
