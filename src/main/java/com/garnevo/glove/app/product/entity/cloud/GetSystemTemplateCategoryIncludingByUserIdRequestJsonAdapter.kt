/*
 * Reads and writes GetSystemTemplateCategoryIncludingByUserIdRequest as a JSON object using Moshi.
 * fromJson walks the object's keys, matches each against the options table, and keeps each value
 * in a nullable local. It then builds the request with userId passed to the constructor. The other
 * four fields are assigned afterwards, and only when their key was present. toJson writes all five
 * keys in a fixed order, and the int and string adapters are shared between the two directions.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetSystemTemplateCategoryIncludingByUserIdRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GetSystemTemplateCategoryIncludingByUserIdRequest>() {
    /**
     * The position of each name here is the index selectName returns: userId is 0 and sessionKey
     * is 4. Reordering this list without changing the when branches would send values into the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
    	"userId",
    	"appId",
    	"currentVersion",
    	"distributionChannel",
    	"sessionKey")
    
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
    	emptySet(), "userId")
    /**
     * One string adapter serves appId, currentVersion, distributionChannel and sessionKey.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
    	emptySet(), "appId")
    
    override fun toString(): String = GENERATED_NAME
            
    override fun fromJson(reader: JsonReader): GetSystemTemplateCategoryIncludingByUserIdRequest {
        var userId: Int? = null
        var appId: String? = null
        var currentVersion: String? = null
        var distributionChannel: String? = null
        var sessionKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name outside options gives -1, and the key is left unread for the skip branch
            // below.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws unexpectedNull rather than leaving the field
                    // unset, so {"userId":null} fails here.
                    userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
                }
                1 -> {
                    appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId", reader)
                }
                2 -> {
                    currentVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentVersion", "currentVersion", reader)
                }
                3 -> {
                    distributionChannel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distributionChannel", "distributionChannel", reader)
                }
                4 -> {
                    sessionKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionKey", "sessionKey", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName consumes only the key, so the value must also be skipped before the
                    // next name can be read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only userId is required: for {"appId":"a"} the loop finishes and this throws
        // missingProperty.
        userId?:  throw Util.missingProperty("userId", "userId", reader)
        return GetSystemTemplateCategoryIncludingByUserIdRequest(
        		userId
        ).apply {
            // A key absent from the JSON leaves whatever value the constructed object already
            // holds.
            this.appId = appId ?: this.appId
            this.currentVersion = currentVersion ?: this.currentVersion
            this.distributionChannel = distributionChannel ?: this.distributionChannel
            this.sessionKey = sessionKey ?: this.sessionKey
        }
    }
    
    override fun toJson(writer: JsonWriter, value: GetSystemTemplateCategoryIncludingByUserIdRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, including fields that were never set from
        // JSON.
        writer.beginObject()
        writer.name("userId")
        intAdapter.toJson(writer, value.userId)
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
    
    companion object {
        private val GENERATED_NAME = "GeneratedJsonAdapter(GetSystemTemplateCategoryIncludingByUserIdRequest)".let {
            buildString(it.length + 12) {
                append(it)
            }
        }
    }
}
