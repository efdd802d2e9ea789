/*
 * Converts PeriodicalFrequencyEntity to and from a JSON object with exactly the keys "type" and
 * "maxOccurrences", using Moshi's String and Int adapters for the values. Reading collects both
 * fields into nullable locals, skips unknown keys, and builds the entity only after the object
 * closes. A null value or an absent key throws instead of falling back to a default.
 */
package com.soldevik.guestapp.database.cleaning

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PeriodicalFrequencyEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PeriodicalFrequencyEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "maxOccurrences")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "maxOccurrences")

  override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("PeriodicalFrequencyEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): PeriodicalFrequencyEntity? {
    var type: String? = null
    var maxOccurrences: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options (0 for type, 1 for maxOccurrences) or -1 for
      // any other key; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> maxOccurrences = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("maxOccurrences", "maxOccurrences", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PeriodicalFrequencyEntity(
      type = type ?: throw Util.missingProperty("type", "type", reader),
      maxOccurrences = maxOccurrences ?: throw Util.missingProperty("maxOccurrences", "maxOccurrences", reader)
    )
  }

  /**
   * Writes both fields in the order type, then maxOccurrences; a null entity throws rather than
   * producing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: PeriodicalFrequencyEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("maxOccurrences")
    intAdapter.toJson(writer, value_.maxOccurrences)
    writer.endObject()
  }
}
