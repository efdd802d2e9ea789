/*
 * Reads and writes CleaningTimeFrameEntity as a JSON object with the keys from and to, handing
 * each LocalTime to whatever adapter the supplied Moshi provides. Reading walks the object's names
 * into nullable locals and builds the entity only after the object closes, so both keys must be
 * present.
 */
package com.soldevik.guestapp.database.cleaning

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalTime

class CleaningTimeFrameEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<CleaningTimeFrameEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("from", "to")

  /**
   * One LocalTime adapter serves both fields.
   */
  private val localTimeAdapter: JsonAdapter<LocalTime> = moshi.adapter(LocalTime::class.java,
      emptySet(), "from")

  override fun toString(): String = "GeneratedJsonAdapter(CleaningTimeFrameEntity)"

  override fun fromJson(reader: JsonReader): CleaningTimeFrameEntity {
    var from: LocalTime? = null
    var to: LocalTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for from, 1 for to and -1 otherwise; a repeated key overwrites the
      // earlier value, and an explicit JSON null throws at once.
      when (reader.selectName(options)) {
        0 -> from = localTimeAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("from", "from", reader)
        1 -> to = localTimeAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("to", "to", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key is still null here, so missingProperty names the first one lacking.
    return CleaningTimeFrameEntity(
        from = from ?: throw Util.missingProperty("from", "from", reader),
        to = to ?: throw Util.missingProperty("to", "to", reader)
    )
  }

  /**
   * Both keys are always written, from first, then to.
   */
  override fun toJson(writer: JsonWriter, value_: CleaningTimeFrameEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("from")
    localTimeAdapter.toJson(writer, value_.from)
    writer.name("to")
    localTimeAdapter.toJson(writer, value_.to)
    writer.endObject()
  }
}
