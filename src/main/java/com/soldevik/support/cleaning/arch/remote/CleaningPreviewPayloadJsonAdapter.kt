/*
 * Converts CleaningPreviewPayload to and from a JSON object through Moshi's JsonReader and
 * JsonWriter. The constructor asks the Moshi instance for one adapter per field type, and fromJson
 * and toJson hand each value to them. Reading matches keys against the options table by index,
 * keeps values in locals, then checks required fields before building the object. Writing emits
 * all seven keys in a fixed order. The options order, the when branches in fromJson and the
 * constructor parameters must stay in step.
 */
package com.soldevik.support.cleaning.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * DO NOT CHANGE THE STRUCTURE OF THE CLASS
 * CODE GENERATION HAPPEN AT COMPILE TIME
 */
class CleaningPreviewPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CleaningPreviewPayload>() {
  /**
   * selectName returns the position of a matched key in this list, so "reservationId" yields 0 and
   * "paymentMethods" yields 6. Reordering this list without renumbering the branches in fromJson
   * would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reservationId", "type",
      "frequency", "days", "services", "period", "paymentMethods")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reservationId")

  private val nullableCleaningPreviewPeriodicalFrequencyPayloadAdapter:
      JsonAdapter<CleaningPreviewPeriodicalFrequencyPayload?> =
      moshi.adapter(CleaningPreviewPeriodicalFrequencyPayload::class.java, emptySet(), "frequency")

  /**
   * One List<String> adapter serves days, services and paymentMethods, since all three share that
   * element type.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "days")

  private val cleaningPreviewPeriodPayloadAdapter: JsonAdapter<CleaningPreviewPeriodPayload> =
      moshi.adapter(CleaningPreviewPeriodPayload::class.java, emptySet(), "period")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CleaningPreviewPayload").append(')')
    }

  /**
   * A key present with a JSON null fails at once through unexpectedNull. A key never seen leaves
   * its local null and fails after endObject through missingProperty. If a key repeats, the later
   * value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): CleaningPreviewPayload {
    var reservationId: String? = null
    var type: String? = null
    var frequency: CleaningPreviewPeriodicalFrequencyPayload? = null
    var days: List<String>? = null
    var services: List<String>? = null
    var period: CleaningPreviewPeriodPayload? = null
    var paymentMethods: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> reservationId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("reservationId", "reservationId", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        // frequency is the only nullable field, so both a JSON null and a missing key yield null
        // rather than an error.
        2 -> frequency = nullableCleaningPreviewPeriodicalFrequencyPayloadAdapter.fromJson(reader)
        3 -> days = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("days",
            "days", reader)
        4 -> services = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("services",
            "services", reader)
        5 -> period = cleaningPreviewPeriodPayloadAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("period", "period", reader)
        6 -> paymentMethods = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("paymentMethods", "paymentMethods", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its value must be consumed, or the next selectName would
          // read the leftover value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CleaningPreviewPayload(
        reservationId = reservationId ?: throw Util.missingProperty("reservationId",
            "reservationId", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        frequency = frequency,
        days = days ?: throw Util.missingProperty("days", "days", reader),
        services = services ?: throw Util.missingProperty("services", "services", reader),
        period = period ?: throw Util.missingProperty("period", "period", reader),
        paymentMethods = paymentMethods ?: throw Util.missingProperty("paymentMethods",
            "paymentMethods", reader)
        )
  }

  /**
   * Keys are written in the same order as the options list. A null frequency is still passed to
   * its nullable adapter rather than being left out by this method.
   */
  override fun toJson(writer: JsonWriter, value_: CleaningPreviewPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservationId")
    stringAdapter.toJson(writer, value_.reservationId)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("frequency")
    nullableCleaningPreviewPeriodicalFrequencyPayloadAdapter.toJson(writer, value_.frequency)
    writer.name("days")
    listOfStringAdapter.toJson(writer, value_.days)
    writer.name("services")
    listOfStringAdapter.toJson(writer, value_.services)
    writer.name("period")
    cleaningPreviewPeriodPayloadAdapter.toJson(writer, value_.period)
    writer.name("paymentMethods")
    listOfStringAdapter.toJson(writer, value_.paymentMethods)
    writer.endObject()
  }
}
