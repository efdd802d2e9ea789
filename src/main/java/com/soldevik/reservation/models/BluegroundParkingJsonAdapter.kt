/*
 * Converts BluegroundParking to and from a JSON object with four optional keys, handing each key's
 * value to a nested adapter looked up from the Moshi instance once, at construction. Decoding
 * collects the values into local variables while it scans keys, then builds the object once the
 * JSON object closes. Encoding always writes all four keys in a fixed order.
 */
package com.soldevik.reservation.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BluegroundParkingJsonAdapter(moshi: Moshi) : JsonAdapter<BluegroundParking>() {

  /**
   * The key order here sets the indices that selectName returns, so it must match the 0 to 3
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("location", "spot", "access",
      "level")

  private val locationAdapter: JsonAdapter<ParkingLocation> = moshi.adapter<ParkingLocation>(
      ParkingLocation::class.java, emptySet(), "location")

  private val spotAdapter: JsonAdapter<ParkingSpot> = moshi.adapter<ParkingSpot>(
      ParkingSpot::class.java, emptySet(), "spot")

  private val accessAdapter: JsonAdapter<ParkingAccess> = moshi.adapter<ParkingAccess>(
      ParkingAccess::class.java, emptySet(), "access")

  private val levelAdapter: JsonAdapter<ParkingLevel> = moshi.adapter<ParkingLevel>(
      ParkingLevel::class.java, emptySet(), "level")

  /**
   * The capacity 39 is the exact length of "GeneratedJsonAdapter(BluegroundParking)".
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter").append('(').append("BluegroundParking").append(')')
  }

  override fun fromJson(reader: JsonReader): BluegroundParking {
    reader.beginObject()
    var location: ParkingLocation? = null
    var spot: ParkingSpot? = null
    var access: ParkingAccess? = null
    var level: ParkingLevel? = null
    while (reader.hasNext()) {
      // If a key appears twice, the later value replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> location = locationAdapter.fromJson(reader)
        1 -> spot = spotAdapter.fromJson(reader)
        2 -> access = accessAdapter.fromJson(reader)
        3 -> level = levelAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys are dropped together with their values, so extra fields in the payload do
          // not fail the parse.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No field is required, so a missing key simply leaves that part null; an empty object gives a
    // parking with all four parts null.
    return BluegroundParking(
        location = location,
        spot = spot,
        access = access,
        level = level
    )
  }

  override fun toJson(writer: JsonWriter, value: BluegroundParking?) {
    // A null top-level value is rejected here rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location")
    locationAdapter.toJson(writer, value.location)
    writer.name("spot")
    spotAdapter.toJson(writer, value.spot)
    writer.name("access")
    accessAdapter.toJson(writer, value.access)
    writer.name("level")
    levelAdapter.toJson(writer, value.level)
    writer.endObject()
  }
}
