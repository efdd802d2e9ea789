/*
 * Converts CoolingDetail to and from a JSON object in which "type" is required and "notesToGuest"
 * may be missing or null. Both nested adapters come from the Moshi instance at construction.
 * Decoding gathers the values while scanning keys and checks the required one only once the object
 * has closed.
 */
package com.soldevik.reservation.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.soldevik.enums.amenity.CoolingType

class CoolingDetailJsonAdapter(moshi: Moshi) : JsonAdapter<CoolingDetail>() {

  private val options: JsonReader.Options = JsonReader.Options.of("type", "notesToGuest")

  private val coolingTypeAdapter: JsonAdapter<CoolingType> = moshi.adapter<CoolingType>(
      CoolingType::class.java, emptySet(), "type")

  private val notesToGuestAdapter: JsonAdapter<NotesToGuest> = moshi.adapter<NotesToGuest>(
      NotesToGuest::class.java, emptySet(), "notesToGuest")

  /**
   * The capacity 35 is the exact length of "GeneratedJsonAdapter(CoolingDetail)".
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter").append('(').append("CoolingDetail").append(')')
  }

  override fun fromJson(reader: JsonReader): CoolingDetail {
    reader.beginObject()
    var type: CoolingType? = null
    var notesToGuest: NotesToGuest? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for "type" is rejected here, since the property is non-null.
        0 -> type = coolingTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("type", "type", reader)
        // Null or absent notes are allowed and stay null.
        1 -> notesToGuest = notesToGuestAdapter.fromJson(reader)
        -1 -> {
          // Unrecognised keys and their values are skipped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A "type" key that never appeared fails here, after the rest of the object has been read.
    return CoolingDetail(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        notesToGuest = notesToGuest
    )
  }

  override fun toJson(writer: JsonWriter, value: CoolingDetail?) {
    // Passing null throws instead of writing JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    coolingTypeAdapter.toJson(writer, value.type)
    writer.name("notesToGuest")
    notesToGuestAdapter.toJson(writer, value.notesToGuest)
    writer.endObject()
  }
}
