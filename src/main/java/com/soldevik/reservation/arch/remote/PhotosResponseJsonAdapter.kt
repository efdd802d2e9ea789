/*
 * Converts between JSON and photos responses, letting either key be absent so the data class
 * defaults apply. Reading records in a bitmask which keys were seen. It then builds the object
 * directly when both keys were present, or otherwise through a reflective default-argument
 * constructor cached in a volatile field. Writing emits both keys.
 */
package com.soldevik.reservation.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PhotosResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PhotosResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("baseUrl", "imageIds")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            setOf(), "baseUrl")
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(
            kotlin.collections.List::class.java, String::class.java), setOf(), "imageIds")

    override fun toString(): String {
        val __sb = StringBuilder(36)
        __sb.append("GeneratedJsonAdapter(PhotosResponse)")
        return __sb.toString()
    }

    override fun fromJson(reader: JsonReader): PhotosResponse {
        // All bits start set; reading baseUrl clears bit 0 and reading imageIds clears bit 1, so a
        // bit that stays set means that parameter takes its default.
        var mask0 = -1
        var baseUrl: String? = null
        var imageIds: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
            0 -> {
                baseUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseUrl",
                        "baseUrl", reader)
                mask0 = mask0 and 0xfffffffe.toInt()
                }
            1 -> {
                imageIds = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageIds",
                        "imageIds", reader)
                mask0 = mask0 and 0xfffffffd.toInt()
                }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal to -4 only when both keys were read; for example, with just baseUrl the mask is
        // -2, bit 1 stays set and imageIds falls back to the empty list.
        return if (mask0 == 0xfffffffc.toInt()) {
            PhotosResponse(
                    baseUrl = baseUrl as String,
                    imageIds = imageIds as List<String>
            )
        } else {
            // Kotlin's default-argument constructor takes the values, the int mask and a marker;
            // the nulls passed for unread values are replaced by the defaults.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<PhotosResponse> =
                    this.constructorRef ?:
            PhotosResponse::class.java.getDeclaredConstructor(String::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    baseUrl,
                    imageIds,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PhotosResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("baseUrl")
        stringAdapter.toJson(writer, value_.baseUrl)
        writer.name("imageIds")
        listOfStringAdapter.toJson(writer, value_.imageIds)
        writer.endObject()
    }

    /**
     * Volatile so a constructor found by one thread is visible to the others; concurrent first
     * reads may each look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<PhotosResponse>? = null
}
