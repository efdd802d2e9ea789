/*
 * Converts ReservationResponse to and from JSON with explicit Moshi calls. fromJson walks the
 * object once, matches each key against a fixed option list, reads it with a per-type delegate
 * adapter and clears a mask bit for each defaulted field it sees. It then calls the plain
 * constructor when all defaults were supplied, or otherwise the Kotlin defaults constructor.
 * toJson writes all eleven keys in declaration order. The delegate adapters are built once per
 * instance, and the defaults constructor is looked up lazily and cached.
 */
package com.soldevik.reservation.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.ZonedDateTime

class ReservationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReservationResponse>() {
  /**
   * selectName returns the index into this list, so the order here must match the when branches in
   * fromJson (0 is reservationId, 10 is isCorporateSale).
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reservationId",
      "reservationStart", "reservationEnd", "pendingExtensionEnd", "pendingExtensionReason",
      "property", "checkIn", "checkOut", "bookingCode", "showSensitiveData", "isCorporateSale")

  /**
   * Shared by id and bookingCode, which are both non-null, so each read checks for null itself.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter<ZonedDateTime>(ZonedDateTime::class.java, emptySet(), "start")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter<ZonedDateTime?>(ZonedDateTime::class.java, emptySet(), "pendingExtensionEnd")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "pendingExtensionReason")

  private val propertyResponseAdapter: JsonAdapter<PropertyResponse> =
      moshi.adapter<PropertyResponse>(PropertyResponse::class.java, emptySet(), "property")

  private val nullableCheckInResponseAdapter: JsonAdapter<CheckInResponse?> =
      moshi.adapter<CheckInResponse?>(CheckInResponse::class.java, emptySet(), "checkIn")

  private val nullableCheckOutResponseAdapter: JsonAdapter<CheckOutResponse?> =
      moshi.adapter<CheckOutResponse?>(CheckOutResponse::class.java, emptySet(), "checkOut")

  /**
   * Uses the primitive boolean type and is shared by both flags.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "showSensitiveData")

  override fun toString(): String = "GeneratedJsonAdapter(ReservationResponse)"

  override fun fromJson(reader: JsonReader): ReservationResponse {
    var id: String? = null
    var start: ZonedDateTime? = null
    var end: ZonedDateTime? = null
    var pendingExtensionEnd: ZonedDateTime? = null
    var pendingExtensionReason: String? = null
    var property: PropertyResponse? = null
    var checkIn: CheckInResponse? = null
    var checkOut: CheckOutResponse? = null
    var bookingCode: String? = null
    var showSensitiveData: Boolean? = false
    var isCorporateSale: Boolean? = false

    // All 32 bits start set; bits 8, 9 and 10 stand for bookingCode, showSensitiveData and
    // isCorporateSale, the constructor parameters at those positions, and each bit is cleared once
    // its key is read.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null from the delegate for a required field fails here, while an absent key only
          // fails after the loop through missingProperty.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "reservationId",
              reader)
        }
        1 -> start = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start",
            "reservationStart", reader)
        2 -> end = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end",
            "reservationEnd", reader)
        // Nullable fields take whatever the delegate returns with no null check, so an absent key
        // and a returned null end up the same.
        3 -> pendingExtensionEnd = nullableZonedDateTimeAdapter.fromJson(reader)
        4 -> pendingExtensionReason = nullableStringAdapter.fromJson(reader)
        5 -> property = propertyResponseAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("property_", "property", reader)
        6 -> checkIn = nullableCheckInResponseAdapter.fromJson(reader)
        7 -> checkOut = nullableCheckOutResponseAdapter.fromJson(reader)
        8 -> {
          bookingCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookingCode",
              "bookingCode", reader)
          // 0xfffffeff clears bit 8 only, marking bookingCode as supplied.
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          showSensitiveData = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "showSensitiveData", "showSensitiveData", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          isCorporateSale = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isCorporateSale", "isCorporateSale", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a body with all three defaulted keys leaves -1 minus bits 8 to 10, which is
    // 0xfffff8ff; if bookingCode is missing, bit 8 stays set, the value is 0xfffff9ff and the
    // reflective path runs.
    if (mask0 == 0xfffff8ff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ReservationResponse(
          id = id ?: throw Util.missingProperty("id", "reservationId", reader),
          start = start ?: throw Util.missingProperty("start", "reservationStart", reader),
          end = end ?: throw Util.missingProperty("end", "reservationEnd", reader),
          pendingExtensionEnd = pendingExtensionEnd,
          pendingExtensionReason = pendingExtensionReason,
          property = property ?: throw Util.missingProperty("property_", "property", reader),
          checkIn = checkIn,
          checkOut = checkOut,
          bookingCode = bookingCode!!,
          showSensitiveData = showSensitiveData!!,
          isCorporateSale = isCorporateSale!!)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ReservationResponse> = this.constructorRef
          ?: ReservationResponse::class.java.getDeclaredConstructor(
          String::class.java, ZonedDateTime::class.java, ZonedDateTime::class.java,
          ZonedDateTime::class.java, String::class.java, PropertyResponse::class.java,
          CheckInResponse::class.java, CheckOutResponse::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also{this.constructorRef = it}
      // Arguments follow declaration order, then the mask, whose set bits make Kotlin substitute
      // the declared default in place of the passed local, then null for the marker parameter.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "reservationId", reader),
          start ?: throw Util.missingProperty("start", "reservationStart", reader),
          end ?: throw Util.missingProperty("end", "reservationEnd", reader),
          pendingExtensionEnd,
          pendingExtensionReason,
          property ?: throw Util.missingProperty("property_", "property", reader),
          checkIn,
          checkOut,
          bookingCode,
          showSensitiveData,
          isCorporateSale,
          mask0,
          null)
    }
  }

  /**
   * Writes every property, nullable ones included; whether a null value's key appears in the
   * output follows the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ReservationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservationId")
    stringAdapter.toJson(writer, value_.id)
    writer.name("reservationStart")
    zonedDateTimeAdapter.toJson(writer, value_.start)
    writer.name("reservationEnd")
    zonedDateTimeAdapter.toJson(writer, value_.end)
    writer.name("pendingExtensionEnd")
    nullableZonedDateTimeAdapter.toJson(writer, value_.pendingExtensionEnd)
    writer.name("pendingExtensionReason")
    nullableStringAdapter.toJson(writer, value_.pendingExtensionReason)
    writer.name("property")
    propertyResponseAdapter.toJson(writer, value_.property)
    writer.name("checkIn")
    nullableCheckInResponseAdapter.toJson(writer, value_.checkIn)
    writer.name("checkOut")
    nullableCheckOutResponseAdapter.toJson(writer, value_.checkOut)
    writer.name("bookingCode")
    stringAdapter.toJson(writer, value_.bookingCode)
    writer.name("showSensitiveData")
    booleanAdapter.toJson(writer, value_.showSensitiveData)
    writer.name("isCorporateSale")
    booleanAdapter.toJson(writer, value_.isCorporateSale)
    writer.endObject()
  }

  @Volatile
  private var constructorRef: Constructor<ReservationResponse>? = null
}
