/*
 * Reads and writes ThirdPartyParking as a JSON object keyed name, websiteUrl, email, phone and
 * location. fromJson walks the object's keys once, matches each key against options by position
 * and hands its value to the adapter for that field's type, building the object only after the
 * closing brace. toJson writes all five keys in one fixed order. The three delegate adapters are
 * fetched from Moshi once, in the constructor, and reused on every call.
 */
package com.soldevik.reservation.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ThirdPartyParkingJsonAdapter(moshi: Moshi) : JsonAdapter<ThirdPartyParking>() {
    /**
     * The index selectName returns is a position in this list, and the when in fromJson maps it
     * back to a field, so reordering these names without the branches would put values into the
     * wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "websiteUrl", "email", "phone", "location")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "websiteUrl")

    private val nullableParkingLocationAdapter: JsonAdapter<ParkingLocation?> =
        moshi.adapter(ParkingLocation::class.java, emptySet(), "location")

    override fun toString(): String = "GeneratedJsonAdapter(ThirdPartyParking)"

    override fun fromJson(reader: JsonReader): ThirdPartyParking {
        var name: String? = null
        var websiteUrl: String? = null
        var email: String? = null
        var phone: String? = null
        var location: ParkingLocation? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A name key present with a null value throws at once, while an absent name is
                // only caught after the loop; either way reading fails, since name is the one
                // non-null field.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> websiteUrl = nullableStringAdapter.fromJson(reader)
                2 -> email = nullableStringAdapter.fromJson(reader)
                3 -> phone = nullableStringAdapter.fromJson(reader)
                4 -> location = nullableParkingLocationAdapter.fromJson(reader)
                -1 -> {
                    // selectName gave -1 because the key is not in options, so the name and its
                    // whole value are skipped: an extra key such as "rating" is ignored rather
                    // than failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ThirdPartyParking(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            websiteUrl = websiteUrl,
            email = email,
            phone = phone,
            location = location
        )
    }

    override fun toJson(writer: JsonWriter, value_: ThirdPartyParking?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("websiteUrl")
        // The key is written even for a null field; whether it then shows up as null or is dropped
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.websiteUrl)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("location")
        nullableParkingLocationAdapter.toJson(writer, value_.location)
        writer.endObject()
    }
}
