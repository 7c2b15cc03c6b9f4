/*
 * Reads and writes GetSystemTemplateCategoryIncludingByUserIdResponse as a JSON object using
 * Moshi. categoryIds and dataVersion are declared by the class and are required constructor
 * arguments. deprecated, errorCode and successful are not declared here, so they come from
 * CommonResponse and are set on the built object. fromJson collects every known key into a
 * nullable local, rejects explicit nulls, and skips unknown keys. toJson writes all five keys in
 * the order of options.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetSystemTemplateCategoryIncludingByUserIdResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetSystemTemplateCategoryIncludingByUserIdResponse>() {
    /**
     * The indices follow this list, not the order of the locals in fromJson: deprecated is 2,
     * errorCode is 3 and successful is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
    	"categoryIds",
    	"dataVersion",
    	"deprecated",
    	"errorCode",
    	"successful")
    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
    	emptySet(), "categoryIds")
    /**
     * One primitive boolean adapter serves both deprecated and successful.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
    	emptySet(), "deprecated")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
    	emptySet(), "errorCode")
    
    override fun toString(): String = GENERATED_NAME
            
    override fun fromJson(reader: JsonReader): GetSystemTemplateCategoryIncludingByUserIdResponse {
        var categoryIds: String? = null
        var deprecated: Boolean? = null
        var errorCode: Int? = null
        var dataVersion: String? = null
        var successful: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The when branches must keep the same index mapping as options above, or values land
            // in the wrong field.
            when (reader.selectName(options)) {
                0 -> {
                    categoryIds = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryIds", "categoryIds", reader)
                }
                1 -> {
                    dataVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataVersion", "dataVersion", reader)
                }
                2 -> {
                    // A JSON null for a boolean throws here instead of defaulting to false.
                    deprecated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deprecated", "deprecated", reader)
                }
                3 -> {
                    errorCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode", "errorCode", reader)
                }
                4 -> {
                    successful = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("successful", "successful", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value after an unknown key is skipped whole, including any nested object
                    // or array, so the loop stays on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing categoryIds is reported before dataVersion, so when both are absent the error
        // names categoryIds.
        categoryIds?:  throw Util.missingProperty("categoryIds", "categoryIds", reader)
        dataVersion?:  throw Util.missingProperty("dataVersion", "dataVersion", reader)
        return GetSystemTemplateCategoryIncludingByUserIdResponse(
        		categoryIds,
        		dataVersion
        ).apply {
            // For a JSON object with only categoryIds and dataVersion, all three CommonResponse
            // fields keep their values from construction.
            this.deprecated = deprecated ?: this.deprecated
            this.errorCode = errorCode ?: this.errorCode
            this.successful = successful ?: this.successful
        }
    }
    
    override fun toJson(writer: JsonWriter, value: GetSystemTemplateCategoryIncludingByUserIdResponse?) {
        // Only non-null values are written; a nullable use of this adapter needs nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categoryIds")
        stringAdapter.toJson(writer, value.categoryIds)
        writer.name("dataVersion")
        stringAdapter.toJson(writer, value.dataVersion)
        writer.name("deprecated")
        // The three CommonResponse fields are always written, even when the JSON that was read did
        // not contain them.
        booleanAdapter.toJson(writer, value.deprecated)
        writer.name("errorCode")
        intAdapter.toJson(writer, value.errorCode)
        writer.name("successful")
        booleanAdapter.toJson(writer, value.successful)
        writer.endObject()
    }
    
    companion object {
        private val GENERATED_NAME = "GeneratedJsonAdapter(GetSystemTemplateCategoryIncludingByUserIdResponse)".let {
            buildString(it.length + 12) {
                append(it)
            }
        }
    }
}
