/*
 * Reads and writes CleaningPreviewPeriodPayload as a JSON object with keys "from" and "to", and
 * hands both dates to a single LocalDate adapter taken from the Moshi instance. Reading collects
 * both values, skips unknown keys and builds the object only once both are present. Writing emits
 * from, then to.
 */
package com.soldevik.support.cleaning.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDate

/**
 * DO NOT CHANGE THE STRUCTURE OF THE CLASS
 * CODE GENERATION HAPPEN AT COMPILE TIME
 */
class CleaningPreviewPeriodPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CleaningPreviewPeriodPayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("from", "to")

  /**
   * Both fields share this adapter, so how a date is parsed or formatted depends on the LocalDate
   * adapter registered with Moshi.
   */
  private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
      emptySet(), "from")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("CleaningPreviewPeriodPayload").append(')')
    }

  /**
   * Both dates are required. An explicit null for either key fails immediately, while an object
   * holding only "to" fails after endObject with from reported missing.
   */
  override fun fromJson(reader: JsonReader): CleaningPreviewPeriodPayload {
    var from: LocalDate? = null
    var to: LocalDate? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> from = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from",
            reader)
        1 -> to = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CleaningPreviewPeriodPayload(
        from = from ?: throw Util.missingProperty("from", "from", reader),
        to = to ?: throw Util.missingProperty("to", "to", reader)
        )
  }

  /**
   * A null value_ throws instead of writing JSON null, so callers that need null output must wrap
   * the adapter in nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: CleaningPreviewPeriodPayload?) {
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
