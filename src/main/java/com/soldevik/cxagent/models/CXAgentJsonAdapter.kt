/*
 * Reads and writes CXAgent as a JSON object for Moshi. Strings go to one shared string adapter,
 * photoUrl to a nullable one, and workingHours to the WorkingHours adapter from the same Moshi
 * instance. fromJson fills one local per property in whatever order keys arrive and skips unknown
 * keys. It builds the CXAgent only after endObject, which is also where required properties are
 * checked. toJson emits the five properties in declaration order.
 */
package com.soldevik.cxagent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CXAgentJsonAdapter(moshi: Moshi) : 
    JsonAdapter<CXAgent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reservationId", "name", "phone",
      "photoUrl", "workingHours")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reservationId")

  /**
   * This is kept apart from stringAdapter because photoUrl accepts a JSON null instead of
   * throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "photoUrl")

  private val workingHoursAdapter: JsonAdapter<WorkingHours> =
      moshi.adapter(WorkingHours::class.java, emptySet(), "workingHours")

  public override fun fromJson(reader: JsonReader): CXAgent {
    var reservationId: String? = null
    var name: String? = null
    var phone: String? = null
    var photoUrl: String? = null
    var workingHours: WorkingHours? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes follow the name order in options, from 0 for reservationId to 4 for workingHours.
      // A -1 marks an unknown name, whose whole value is skipped, nested objects included.
      when (reader.selectName(options)) {
        0 -> {
          reservationId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("reservationId", "reservationId", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("name", "name", reader)
        }
        2 -> {
          phone = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("phone", "phone", reader)
        }
        3 -> {
          // There is no null check here, so an explicit null and a missing key both leave photoUrl
          // null.
          photoUrl = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          workingHours = workingHoursAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("workingHours", "workingHours", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in argument order, so if name and phone are both absent, the error
    // names name.
    return CXAgent(
        reservationId = reservationId ?: throw Util.missingProperty("reservationId",
            "reservationId", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
        photoUrl = photoUrl,
        workingHours = workingHours ?: throw Util.missingProperty("workingHours", "workingHours",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CXAgent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservationId")
    stringAdapter.toJson(writer, value_.reservationId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("photoUrl")
    // A null photoUrl is written as a JSON null; whether the key is kept depends on the writer's
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.photoUrl)
    writer.name("workingHours")
    workingHoursAdapter.toJson(writer, value_.workingHours)
    writer.endObject()
  }

  /**
   * 29 is the exact length: 21 prefix characters, 7 for CXAgent and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("CXAgent").append(')') }
}
