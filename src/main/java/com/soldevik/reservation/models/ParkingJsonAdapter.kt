/*
 * Reads and writes Parking as a JSON object holding two required lists, blueground and thirdParty.
 * Each list goes to a Moshi adapter for a parameterized List type, so the BluegroundParking and
 * ThirdPartyParking adapters parse the elements. Neither field has a default, so unlike the access
 * and level adapters there is no mask and no reflective constructor.
 */
package com.soldevik.reservation.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * [JsonAdapter] for [Parking].
 */
class ParkingJsonAdapter(moshi: Moshi) : JsonAdapter<Parking>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "blueground",
            "thirdParty"
    )

    /**
     * newParameterizedType keeps the element type, which a plain List::class.java would lose to
     * erasure.
     */
    private val listOfBluegroundParkingAdapter: JsonAdapter<List<BluegroundParking>> =
            moshi.adapter(
                    Types.newParameterizedType(List::class.java,
                            BluegroundParking::class.java),
                    emptySet(), "blueground"
            )

    private val listOfThirdPartyParkingAdapter: JsonAdapter<List<ThirdPartyParking>> =
            moshi.adapter(
                    Types.newParameterizedType(List::class.java,
                            ThirdPartyParking::class.java),
                    emptySet(), "thirdParty"
            )

    override fun toString(): String {
        // 29 is the exact length of GeneratedJsonAdapter(Parking): 21 + 7 + 1.
        return buildString(29) {
            append("GeneratedJsonAdapter(").append("Parking").append(')')
        }
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Parking {
        var result0: List<BluegroundParking>? = null
        var result1: List<ThirdPartyParking>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also skips whole nested objects or arrays under unknown keys.
                    reader.skipValue()
                }
                0 -> {
                    result0 = listOfBluegroundParkingAdapter.fromJson(reader)
                    // An explicit JSON null fails here with unexpectedNull, while an absent key is
                    // caught after the loop by missingProperty; an empty array is accepted.
                    if (result0 == null) {
                        throw Util.unexpectedNull("blueground", "blueground", reader)
                    }
                }
                1 -> {
                    result1 = listOfThirdPartyParkingAdapter.fromJson(reader)
                    if (result1 == null) {
                        throw Util.unexpectedNull("thirdParty", "thirdParty", reader)
                    }
                }
            }
        }
        reader.endObject()
        return Parking(
                blueground = result0 ?: throw Util.missingProperty("blueground", "blueground", reader),
                thirdParty = result1 ?: throw Util.missingProperty("thirdParty", "thirdParty", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: Parking?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, blueground first and then thirdParty.
        writer.beginObject()
        writer.name("blueground")
        listOfBluegroundParkingAdapter.toJson(writer, value_.blueground)
        writer.name("thirdParty")
        listOfThirdPartyParkingAdapter.toJson(writer, value_.thirdParty)
        writer.endObject()
    }
}
