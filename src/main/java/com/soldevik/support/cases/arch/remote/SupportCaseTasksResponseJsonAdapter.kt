/*
 * Converts SupportCaseTasksResponse to and from JSON objects by handing each property to an
 * adapter that the Moshi instance supplies at construction. fromJson streams the object's keys and
 * matches each one by index against a fixed name table. It keeps every value in a local until the
 * object closes, then checks the required ones and builds the response. toJson writes every
 * property back in declaration order. The delegated adapters do not enforce required properties;
 * this class does, so one lookup can serve both nullable and non-null field types.
 */
package com.soldevik.support.cases.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime

public class SupportCaseTasksResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SupportCaseTasksResponse>() {
  /**
   * The index order here is the contract for the when branches in fromJson, because selectName
   * returns a key's position. For example, "status" yields 3 and "services" yields 12, so
   * reordering or inserting a name shifts every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "reservationId", "ticketId",
      "status", "from", "to", "groupType", "createdAt", "updatedAt", "frequency", "days",
      "instances", "services")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * This is the same lookup as zonedDateTimeAdapter. The nullable/non-null split only changes how
   * fromJson treats a JSON null: for from and to it is passed through.
   */
  private val nullableZonedDateTimeAdapter:
      JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "from")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

  private val nullableSupportCaseTaskFrequencyResponseAdapter:
      JsonAdapter<SupportCaseTaskFrequencyResponse?> = moshi.adapter(SupportCaseTaskFrequencyResponse::class.java, emptySet(), "frequency")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi resolves a list adapter for String
   * elements rather than a raw List.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "days")

  private val listOfLocalDateAdapter: JsonAdapter<List<LocalDate>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LocalDate::class.java), emptySet(), "instances")

  private val listOfCleaningTaskServiceResponseAdapter:
      JsonAdapter<List<CleaningTaskServiceResponse>> =
          moshi.adapter(Types.newParameterizedType(List::class.java, CleaningTaskServiceResponse::class.java), emptySet(), "services")

  /**
   * A capacity of 46 matches the output exactly: 21 characters of prefix, 24 of the class name and
   * 1 closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SupportCaseTasksResponse").append(')')
  }

  /**
   * The reader must sit at the start of a JSON object. When a key appears twice, the last value
   * wins, because each branch overwrites its local. Empty lists are accepted; only a JSON null or
   * a missing key fails a required property.
   */
  public override fun fromJson(reader: JsonReader): SupportCaseTasksResponse {
    var id: kotlin.String? = null
    var reservationId: kotlin.String? = null
    var ticketId: kotlin.String? = null
    var status: kotlin.String? = null
    var from: ZonedDateTime? = null
    var to: ZonedDateTime? = null
    var groupType: kotlin.String? = null
    var createdAt: ZonedDateTime? = null
    var updatedAt: ZonedDateTime? = null
    var frequency: SupportCaseTaskFrequencyResponse? = null
    var days: List<kotlin.String>? = null
    var instances: List<LocalDate>? = null
    var services: List<CleaningTaskServiceResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A required branch throws the JsonDataException from Util.unexpectedNull as soon as it
      // reads a JSON null, naming the field and the reader's path.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> reservationId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("reservationId", "reservationId", reader)
        2 -> ticketId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("ticketId", "ticketId", reader)
        3 -> status = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("status", "status", reader)
        // The from, to and frequency properties accept null, and they also stay null when their
        // key is absent.
        4 -> from = nullableZonedDateTimeAdapter.fromJson(reader)
        5 -> to = nullableZonedDateTimeAdapter.fromJson(reader)
        6 -> groupType = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("groupType", "groupType", reader)
        7 -> createdAt = zonedDateTimeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("createdAt", "createdAt", reader)
        8 -> updatedAt = zonedDateTimeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
        9 -> frequency = nullableSupportCaseTaskFrequencyResponseAdapter.fromJson(reader)
        10 -> days = listOfStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("days", "days", reader)
        11 -> instances = listOfLocalDateAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("instances", "instances", reader)
        12 -> services = listOfCleaningTaskServiceResponseAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("services", "services", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key is dropped together with its whole value, nested or not, so extra
          // fields do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required property still null here never appeared in the object. Util.missingProperty
    // turns that into an error, so a payload lacking "days" fails even when every other field is
    // valid.
    return SupportCaseTasksResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        reservationId = reservationId ?:
            throw Util.missingProperty("reservationId", "reservationId", reader),
        ticketId = ticketId ?: throw Util.missingProperty("ticketId", "ticketId", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        from = from,
        to = to,
        groupType = groupType ?: throw Util.missingProperty("groupType", "groupType", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
        updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
        frequency = frequency,
        days = days ?: throw Util.missingProperty("days", "days", reader),
        instances = instances ?: throw Util.missingProperty("instances", "instances", reader),
        services = services ?: throw Util.missingProperty("services", "services", reader)
    )
  }

  /**
   * Keys are written in constructor order, and from, to and frequency go through their nullable
   * adapters even when null. A null value_ is rejected outright, so callers with optional
   * responses need the nullSafe wrapper the message names.
   */
  public override fun toJson(writer: JsonWriter, value_: SupportCaseTasksResponse?) {
    if (value_ == null) {
      throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("reservationId")
    stringAdapter.toJson(writer, value_.reservationId)
    writer.name("ticketId")
    stringAdapter.toJson(writer, value_.ticketId)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("from")
    nullableZonedDateTimeAdapter.toJson(writer, value_.from)
    writer.name("to")
    nullableZonedDateTimeAdapter.toJson(writer, value_.to)
    writer.name("groupType")
    stringAdapter.toJson(writer, value_.groupType)
    writer.name("createdAt")
    zonedDateTimeAdapter.toJson(writer, value_.createdAt)
    writer.name("updatedAt")
    zonedDateTimeAdapter.toJson(writer, value_.updatedAt)
    writer.name("frequency")
    nullableSupportCaseTaskFrequencyResponseAdapter.toJson(writer, value_.frequency)
    writer.name("days")
    listOfStringAdapter.toJson(writer, value_.days)
    writer.name("instances")
    listOfLocalDateAdapter.toJson(writer, value_.instances)
    writer.name("services")
    listOfCleaningTaskServiceResponseAdapter.toJson(writer, value_.services)
    writer.endObject()
  }
}
