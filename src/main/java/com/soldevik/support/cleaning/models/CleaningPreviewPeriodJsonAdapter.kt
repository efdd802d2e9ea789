/*
 * Reads and writes CleaningPreviewPeriod as a JSON object with from and to keys, handing each date
 * to Moshi's LocalDate adapter. fromJson needs both keys with non-null values, and toJson rejects
 * a null period.
 */
package com.soldevik.support.cleaning.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDate

class CleaningPreviewPeriodJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CleaningPreviewPeriod>() {
  /**
   * Index 0 is from and index 1 is to, and the when in fromJson relies on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("from", "to")

  private val localDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter<LocalDate?>(LocalDate::class.java, emptySet(), "from")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CleaningPreviewPeriod").append(')')
  }

  override fun fromJson(reader: JsonReader): CleaningPreviewPeriod {
    var from: LocalDate? = null
    var to: LocalDate? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any other key; if a key appears twice, the later value
      // overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> from = localDateAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("from", "from", reader)
        1 -> to = localDateAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("to", "to", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the object leaves its variable null and fails here, while an explicit
    // JSON null has already failed at unexpectedNull.
    return CleaningPreviewPeriod(
        from = from ?: throw Util.missingProperty("from", "from", reader),
        to = to ?: throw Util.missingProperty("to", "to", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CleaningPreviewPeriod?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
    writer.beginObject()
    writer.name("from")
    localDateAdapter.toJson(writer, value_.from)
    writer.name("to")
    localDateAdapter.toJson(writer, value_.to)
    writer.endObject()
  }
}
