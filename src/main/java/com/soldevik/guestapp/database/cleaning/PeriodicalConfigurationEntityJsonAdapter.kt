/*
 * Reads and writes PeriodicalConfigurationEntity as a JSON object with four required keys: a
 * frequencies array and three integer offsets. The list adapter and the single Int adapter come
 * from the supplied Moshi. Reading collects each value into a nullable local, skips unknown names,
 * and builds the entity only after the object closes.
 */
package com.soldevik.guestapp.database.cleaning

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PeriodicalConfigurationEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<PeriodicalConfigurationEntity>() {
  /**
   * The order here sets the index selectName returns: frequencies 0, startHoursOffset 1,
   * endDaysOffset 2, cancelHoursOffset 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("frequencies", "startHoursOffset",
      "endDaysOffset", "cancelHoursOffset")

  private val listOfPeriodicalFrequencyEntityAdapter:
      JsonAdapter<List<PeriodicalFrequencyEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          PeriodicalFrequencyEntity::class.java), emptySet(), "frequencies")

  /**
   * One primitive Int adapter is reused for all three offsets.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "startHoursOffset")

  override fun toString(): String = "GeneratedJsonAdapter(PeriodicalConfigurationEntity)"

  override fun fromJson(reader: JsonReader): PeriodicalConfigurationEntity {
    var frequencies: List<PeriodicalFrequencyEntity>? = null
    var startHoursOffset: Int? = null
    var endDaysOffset: Int? = null
    var cancelHoursOffset: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index -1 marks an unknown name, whose value is skipped whole; a repeated known key keeps
      // the last value read.
      when (reader.selectName(options)) {
        0 -> frequencies = listOfPeriodicalFrequencyEntityAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("frequencies", "frequencies", reader)
        // A JSON null offset throws instead of becoming 0, so {"startHoursOffset": null} fails
        // right here.
        1 -> startHoursOffset = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("startHoursOffset", "startHoursOffset", reader)
        2 -> endDaysOffset = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("endDaysOffset", "endDaysOffset", reader)
        3 -> cancelHoursOffset = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("cancelHoursOffset", "cancelHoursOffset", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each missing key throws missingProperty; an object holding only frequencies fails on
    // startHoursOffset, the first check to find a null.
    return PeriodicalConfigurationEntity(
        frequencies = frequencies ?:
        throw Util.missingProperty("frequencies", "frequencies", reader),
        startHoursOffset = startHoursOffset ?:
        throw Util.missingProperty("startHoursOffset", "startHoursOffset", reader),
        endDaysOffset = endDaysOffset ?:
        throw Util.missingProperty("endDaysOffset", "endDaysOffset", reader),
        cancelHoursOffset = cancelHoursOffset ?:
        throw Util.missingProperty("cancelHoursOffset", "cancelHoursOffset", reader)
    )
  }

  /**
   * A null value throws unless the adapter is wrapped with nullSafe; all four keys are written in
   * constructor order.
   */
  override fun toJson(writer: JsonWriter, value_: PeriodicalConfigurationEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("frequencies")
    listOfPeriodicalFrequencyEntityAdapter.toJson(writer, value_.frequencies)
    writer.name("startHoursOffset")
    intAdapter.toJson(writer, value_.startHoursOffset)
    writer.name("endDaysOffset")
    intAdapter.toJson(writer, value_.endDaysOffset)
    writer.name("cancelHoursOffset")
    intAdapter.toJson(writer, value_.cancelHoursOffset)
    writer.endObject()
  }
}
