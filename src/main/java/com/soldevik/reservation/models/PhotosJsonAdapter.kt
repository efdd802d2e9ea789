/*
 * Converts Photos to and from a JSON object through Moshi, with one adapter for the base URL and
 * one for the list of ids. fromJson records in a bit mask which of the two defaulted fields
 * appeared, rejecting explicit nulls for either. When both appear it calls the plain constructor;
 * otherwise a cached reflective constructor fills the missing ones with their defaults. toJson
 * writes baseUrl then imageIds.
 */
package com.soldevik.reservation.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PhotosJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Photos>() {

    /**
     * selectName returns 0 for baseUrl, 1 for imageIds and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("baseUrl", "imageIds")

    /**
     * Moshi's String adapter yields null for a JSON null, which is why the read below checks for
     * it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "baseUrl")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "imageIds")

    /**
     * Looked up on the first read that misses a field, then reused.
     */
    @Volatile
    private var constructorRef: Constructor<Photos>? = null

    /**
     * Capacity 28 matches the produced text length.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Photos").append(')')
    }

    override fun fromJson(reader: JsonReader): Photos? {
        var baseUrl: String? = null
        var imageIds: List<String>? = null
        // Bit 0 stands for baseUrl and bit 1 for imageIds; both have defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    baseUrl = stringAdapter.fromJson(reader)
                    if (baseUrl == null) {
                        throw Util.unexpectedNull("baseUrl", "baseUrl", reader)
                    } else {
                        // Clears bit 0: -1 and -2 gives -2.
                        mask = mask and -2
                    }
                }
                1 -> {
                    imageIds = listOfStringAdapter.fromJson(reader)
                    if (imageIds == null) {
                        throw Util.unexpectedNull("imageIds", "imageIds", reader)
                    } else {
                        // Clears bit 1: with both keys read the mask ends at -4.
                        mask = mask and -3
                    }
                }
            }
        }
        reader.endObject()
        // -4 means both fields were read and are non-null, so both !! hold.
        if (mask == -4) {
            return Photos(baseUrl!!, imageIds!!)
        }
        val ctor = this.constructorRef
            ?: Photos::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Example: {"baseUrl":"u"} ends with mask -2, so imageIds is passed as null and becomes an
        // empty list; an empty object gives "" and an empty list.
        return ctor.newInstance(baseUrl, imageIds, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: Photos?) {
        // Writing null throws unless the adapter is wrapped with nullSafe().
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
}
