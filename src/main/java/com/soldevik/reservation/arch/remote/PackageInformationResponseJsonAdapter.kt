/*
 * Reads and writes the package information response as a JSON object whose only known key is
 * items. Reading matches keys against a prepared options table and hands the items array to a list
 * adapter obtained from the supplied Moshi instance. It skips every other key and fails if items
 * is null or absent. Writing emits the items key and passes the list to the same adapter.
 */
package com.soldevik.reservation.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PackageInformationResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<PackageInformationResponse>() {
    /**
     * Index 0 in selectName results stands for items, and any unmatched name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items")
    private val listOfPackageInformationItemResponseAdapter:
            JsonAdapter<List<PackageInformationItemResponse>> =
            moshi.adapter<List<PackageInformationItemResponse>>(Types.newParameterizedType(
            kotlin.collections.List::class.javaObjectType,
            PackageInformationItemResponse::class.javaObjectType),
            setOf(), "items")

    override fun toString(): String {
        val __sb = StringBuilder(48)
        __sb.append("GeneratedJsonAdapter(PackageInformationResponse)")
        return __sb.toString()
    }

    override fun fromJson(reader: JsonReader): PackageInformationResponse {
        var items: List<PackageInformationItemResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> items = listOfPackageInformationItemResponseAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only after the whole object is consumed, so a missing items key
        // raises missingProperty, while an explicit null has already raised unexpectedNull.
        return PackageInformationResponse(
                items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PackageInformationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfPackageInformationItemResponseAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
