/*
 * Converts PropertyDetail to and from a JSON object keyed title, type, notesToGuest and link,
 * delegating each value to a per-type adapter obtained from the given Moshi. Reading walks the
 * object once, keeps each known value in a local variable and builds the model only after
 * endObject. A JSON null or a missing key is fatal for title and type but allowed for notesToGuest
 * and link. Writing emits the four names in a fixed order.
 */
package com.soldevik.reservation.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.soldevik.enums.DetailType

class PropertyDetailJsonAdapter(moshi: Moshi) : JsonAdapter<PropertyDetail>() {
  /**
   * The position of each name here is the index selectName returns, so it must match the branch
   * numbers in fromJson; reordering one without the other sends values to the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "type", "notesToGuest",
      "link")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val detailTypeAdapter: JsonAdapter<DetailType> = moshi.adapter(DetailType::class.java,
      emptySet(), "type")

  private val nullableNotesToGuestAdapter: JsonAdapter<NotesToGuest?> =
      moshi.adapter(NotesToGuest::class.java, emptySet(), "notesToGuest")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "link")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PropertyDetail").append(')') }

  override fun fromJson(reader: JsonReader): PropertyDetail {
    var title: String? = null
    var type: DetailType? = null
    var notesToGuest: NotesToGuest? = null
    var link: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Names not in options yield -1. A key that appears twice is read twice, and the later value
      // replaces the earlier one.
      when (reader.selectName(this.options)) {
        0 -> {
          // An explicit null for title fails here, at the value, while an absent title fails only
          // after the whole object has been read.
          title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        1 -> {
          type = this.detailTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
              "type", reader)
        }
        2 -> {
          // A null or absent notesToGuest simply leaves the local null.
          notesToGuest = this.nullableNotesToGuestAdapter.fromJson(reader)
        }
        3 -> {
          link = this.nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required fields are checked only here, so unknown keys and optional fields before
    // them have already been consumed.
    return PropertyDetail(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        notesToGuest = notesToGuest,
        link = link
    )
  }

  override fun toJson(writer: JsonWriter, value_: PropertyDetail?) {
    // Null is rejected rather than written, so a nullable PropertyDetail field needs the nullSafe
    // wrapper named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    this.stringAdapter.toJson(writer, value_.title)
    writer.name("type")
    this.detailTypeAdapter.toJson(writer, value_.type)
    writer.name("notesToGuest")
    this.nullableNotesToGuestAdapter.toJson(writer, value_.notesToGuest)
    writer.name("link")
    this.nullableStringAdapter.toJson(writer, value_.link)
    writer.endObject()
  }
}
