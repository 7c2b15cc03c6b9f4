/*
 * Converts DeleteUserTemplatesRequest to and from a JSON object with the keys userId and
 * deletingTids, using an Int adapter and a List<Long> adapter that are built once per instance.
 * fromJson collects both fields and records in a bit mask whether the defaulted parameter was
 * given. It then builds the object through Kotlin's defaults constructor, which is found by
 * reflection and cached in constructorRef. toJson writes both keys back in a fixed order.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON Adapter for DeleteUserTemplatesRequest
 */
class DeleteUserTemplatesRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteUserTemplatesRequest>() {

    /**
     * selectName below returns the position in this list: 0 for userId, 1 for deletingTids, and -1
     * for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("userId", "deletingTids")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "userId")

    private val mutableListOfLongAdapter: JsonAdapter<List<Long>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(),
            "deletingTids"
        )

    /**
     * Caches the reflective constructor and is volatile so other threads see it once it is set; a
     * race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DeleteUserTemplatesRequest>? = null

    /**
     * Capacity 48 is the exact length: 21 characters for the prefix, 26 for the class name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(")
        append("DeleteUserTemplatesRequest")
        append(')')
    }

    override fun fromJson(reader: JsonReader): DeleteUserTemplatesRequest {
        var userId: Int? = null
        var deletingTids: List<Long>? = null
        // All bits start set, meaning "use the default"; clearing bit 1 turns -1 into -1 and
        // 0xfffffffd, which is -3.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userId = intAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "userId", reader)
                    }
                }
                1 -> {
                    deletingTids = mutableListOfLongAdapter.fromJson(reader)
                    if (deletingTids == null) {
                        throw Util.unexpectedNull("deletingTids", "deletingTids", reader)
                    }
                    // Clear bit 1: deletingTids was supplied, so no default is used for it
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The parameters are userId, deletingTids, the mask int and the marker type that Kotlin
        // adds to a defaults constructor.
        val impl = this.constructorRef ?: DeleteUserTemplatesRequest::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            this.constructorRef = it
        }
        val arr = arrayOfNulls<Any>(4)
        // An absent userId throws here, while an explicit null has already thrown inside the loop.
        arr[0] = userId
            ?: throw Util.missingProperty("userId", "userId", reader)
        // This may be null when the key is absent; while bit 1 stays set, the constructor computes
        // its default instead of using this value.
        arr[1] = deletingTids
        arr[2] = mask
        arr[3] = null
        return impl.newInstance(*arr)
    }

    override fun toJson(writer: JsonWriter, value: DeleteUserTemplatesRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        intAdapter.toJson(writer, value.userId)
        writer.name("deletingTids")
        mutableListOfLongAdapter.toJson(writer, value.deletingTids)
        writer.endObject()
    }
}
