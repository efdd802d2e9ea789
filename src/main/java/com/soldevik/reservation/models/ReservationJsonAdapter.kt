/*
 * Converts Reservation to and from JSON with Moshi, mapping each JSON key to a constructor
 * argument through per-type delegate adapters. fromJson reads keys in any order into local
 * variables and records in a bitmask which defaulted arguments were seen. It then builds the
 * object either directly or through a reflectively found constructor that fills in the defaults.
 * toJson writes all eleven keys in a fixed order. The only mutable state is the cached
 * constructor.
 */
package com.soldevik.reservation.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.ZonedDateTime

class ReservationJsonAdapter(moshi: Moshi) : JsonAdapter<Reservation>() {
    /**
     * The position in this list is the index that selectName returns, so its order must match the
     * when branches in fromJson.
     */
    private val options = JsonReader.Options.of("reservationId", "reservationStart",
            "reservationEnd", "pendingExtensionEnd", "pendingExtensionReason", "property",
            "checkIn", "checkOut", "bookingCode", "showSensitiveData", "isCorporateSale")

    /**
     * Shared by id and bookingCode, which both must be non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(),
            "start")

    /**
     * Typed as nullable so that a JSON null for pendingExtensionEnd is kept instead of rejected.
     */
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet(),
            "pendingExtensionEnd")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "pendingExtensionReason")

    private val propertyAdapter: JsonAdapter<Property> = moshi.adapter(Property::class.java, emptySet(), "property")

    private val nullableCheckInAdapter: JsonAdapter<CheckIn?> = moshi.adapter(CheckIn::class.java, emptySet(), "checkIn")

    private val nullableCheckOutAdapter: JsonAdapter<CheckOut?> = moshi.adapter(CheckOut::class.java, emptySet(),
            "checkOut")

    /**
     * Shared by both Boolean flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "showSensitiveData")

    /**
     * Filled lazily on the first read that lacks a defaulted key; volatile so that a constructor
     * stored by one thread is seen by others, and concurrent first reads at worst repeat the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Reservation>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Reservation)"
    }

    /**
     * Fields are filled as keys arrive, so a duplicate key keeps its last value and unknown keys
     * are skipped. A required field still absent at the end throws missingProperty, while a
     * present but null non-nullable value throws unexpectedNull at once.
     */
    override fun fromJson(reader: JsonReader): com.soldevik.reservation.models.Reservation {
        var id: String? = null
        var pendingExtensionEnd: ZonedDateTime? = null
        var pendingExtensionReason: String? = null
        var end: ZonedDateTime? = null
        var property: Property? = null
        var checkIn: CheckIn? = null
        var checkOut: CheckOut? = null
        var bookingCode: String? = null
        // The Boolean locals start at false rather than null so they can be passed as primitives
        // to the default-filling constructor even when their keys are absent.
        var showSensitiveData: Boolean? = false
        var isCorporateSale: Boolean? = false
        var start: ZonedDateTime? = null
        // Starts with every bit set; bits 8, 9 and 10 stand for bookingCode, showSensitiveData and
        // isCorporateSale, the three parameters with defaults, and each bit is cleared when its
        // key is read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                            "reservationId", reader)
                }
                1 -> {
                    start = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "start", "reservationStart", reader)
                }
                2 -> {
                    end = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end",
                            "reservationEnd", reader)
                }
                3 -> {
                    pendingExtensionEnd = nullableZonedDateTimeAdapter.fromJson(reader)
                }
                4 -> {
                    pendingExtensionReason = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    property = propertyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "property_", "property", reader)
                }
                6 -> {
                    checkIn = nullableCheckInAdapter.fromJson(reader)
                }
                7 -> {
                    checkOut = nullableCheckOutAdapter.fromJson(reader)
                }
                8 -> {
                    bookingCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "bookingCode", "bookingCode", reader)
                    // Clears bit 8: -1 and 0xfffffeff leaves 0xfffffeff.
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    showSensitiveData = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "showSensitiveData", "showSensitiveData", reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    isCorporateSale = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isCorporateSale", "isCorporateSale", reader)
                    mask = mask and 0xfffffbff.toInt()
                }
            }
        }
        reader.endObject()
        // All parameters with defaults were present, so the primary constructor can be used
        return if (mask == 0xfffff8ff.toInt()) {
            Reservation(
                    id = id ?: throw Util.missingProperty("id", "reservationId", reader),
                    start = start ?: throw Util.missingProperty("start", "reservationStart",
                            reader),
                    end = end ?: throw Util.missingProperty("end", "reservationEnd", reader),
                    pendingExtensionEnd = pendingExtensionEnd,
                    pendingExtensionReason = pendingExtensionReason,
                    property = property ?: throw Util.missingProperty("property_", "property",
                            reader),
                    checkIn = checkIn,
                    checkOut = checkOut,
                    bookingCode = bookingCode as kotlin.String,
                    showSensitiveData = showSensitiveData!!,
                    isCorporateSale = isCorporateSale!!
            )
        } else {
            // Looks up the synthetic constructor Kotlin generates for default arguments: the
            // eleven declared parameters plus an Int bitmask and a marker parameter, where each
            // set bit makes it use the default for that position instead of the passed value.
            val localConstructor = constructorRef ?: 
                    Reservation::class.java.getDeclaredConstructor(String::class.java,
                    ZonedDateTime::class.java, ZonedDateTime::class.java, ZonedDateTime::class.java,
                    String::class.java, Property::class.java, CheckIn::class.java,
                    CheckOut::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // With mask 0xfffff9ff the constructor ignores the null bookingCode and uses its
            // declared default, while the two flags keep the values that were read.
            localConstructor.newInstance(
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
                    mask,
                    null
            )
        }
    }

    /**
     * Writes all eleven keys in the same order as the options list, each through the delegate used
     * when reading that key.
     */
    override fun toJson(writer: JsonWriter, value_: com.soldevik.reservation.models.Reservation?) {
        // Only the top-level value is checked; nullable fields below it go through their nullable
        // delegates.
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
        propertyAdapter.toJson(writer, value_.property)
        writer.name("checkIn")
        nullableCheckInAdapter.toJson(writer, value_.checkIn)
        writer.name("checkOut")
        nullableCheckOutAdapter.toJson(writer, value_.checkOut)
        writer.name("bookingCode")
        stringAdapter.toJson(writer, value_.bookingCode)
        writer.name("showSensitiveData")
        booleanAdapter.toJson(writer, value_.showSensitiveData)
        writer.name("isCorporateSale")
        booleanAdapter.toJson(writer, value_.isCorporateSale)
        writer.endObject()
    }
}
