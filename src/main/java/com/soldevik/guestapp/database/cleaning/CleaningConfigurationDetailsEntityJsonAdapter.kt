/*
 * Converts CleaningConfigurationDetailsEntity to and from a JSON object with seven required keys,
 * passing each value to a Moshi adapter resolved once in the constructor. Reading matches keys
 * through a prebuilt options table, keeps the last value seen for a repeated key and skips unknown
 * keys. The entity is built only after the closing brace, so an absent key and an explicit JSON
 * null both end in an exception that names the field. Writing emits every key in one fixed order.
 */
package com.soldevik.guestapp.database.cleaning

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDate

class CleaningConfigurationDetailsEntityJsonAdapter(moshi: Moshi) :
        JsonAdapter<CleaningConfigurationDetailsEntity>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order; inserting or reordering a name means renumbering them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("services",
            "currency",
            "cleaningDays",
            "adHoc",
            "periodical",
            "excludedDates",
            "timeFrame")
    /**
     * Each nested adapter is looked up once from the supplied Moshi instance and reused for every
     * read and write. The third argument only labels the field in lookup errors.
     */
    private val listOfCleaningServiceEntityAdapter:
            JsonAdapter<List<CleaningServiceEntity>> = moshi.adapter(Types.newParameterizedType(
            List::class.java, CleaningServiceEntity::class.java), emptySet(), "services")
    private val cleaningCurrencyEntityAdapter: JsonAdapter<CleaningCurrencyEntity> =
            moshi.adapter(CleaningCurrencyEntity::class.java, emptySet(), "currency")
    /**
     * Despite the cleaningDays label, this is a plain String adapter: cleaningDays is read and
     * written as one JSON string.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "cleaningDays")
    private val adHocConfigurationEntityAdapter:
            JsonAdapter<AdHocConfigurationEntity> = moshi.adapter(AdHocConfigurationEntity::class.java,
            emptySet(), "adHoc")
    private val periodicalConfigurationEntityAdapter:
            JsonAdapter<PeriodicalConfigurationEntity> = moshi.adapter(PeriodicalConfigurationEntity::class.java,
            emptySet(), "periodical")
    private val listOfLocalDateAdapter: JsonAdapter<List<LocalDate>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, LocalDate::class.java), emptySet(), "excludedDates")
    private val cleaningTimeFrameEntityAdapter: JsonAdapter<CleaningTimeFrameEntity> = moshi.adapter(CleaningTimeFrameEntity::class.java,
            emptySet(), "timeFrame")

    /**
     * Each local starts as null and is filled as keys match, so null after the loop means the key
     * never appeared. For example, {"currency": {...}, "extra": 1} fills currency, skips extra,
     * then fails on services.
     */
    override fun fromJson(reader: JsonReader): CleaningConfigurationDetailsEntity? {
        reader.beginObject()
        var services: List<CleaningServiceEntity>? = null
        var currency: CleaningCurrencyEntity? = null
        var cleaningDays: String? = null
        var adHoc: AdHocConfigurationEntity? = null
        var periodical: PeriodicalConfigurationEntity? = null
        var excludedDates: List<LocalDate>? = null
        var timeFrame: CleaningTimeFrameEntity? = null
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    services = listOfCleaningServiceEntityAdapter.fromJson(reader)
                    // A key that is present but whose nested adapter returns null, such as
                    // "services": null, is rejected here. The error then reports an unexpected
                    // null rather than a missing property.
                    if (services == null) {
                        throw Util.unexpectedNull("services", "services", reader)
                    }
                }
                1 -> {
                    currency = cleaningCurrencyEntityAdapter.fromJson(reader)
                    if (currency == null) {
                        throw Util.unexpectedNull("currency", "currency", reader)
                    }
                }
                2 -> {
                    cleaningDays = stringAdapter.fromJson(reader)
                    if (cleaningDays == null) {
                        throw Util.unexpectedNull("cleaningDays", "cleaningDays", reader)
                    }
                }
                3 -> {
                    adHoc = adHocConfigurationEntityAdapter.fromJson(reader)
                    if (adHoc == null) {
                        throw Util.unexpectedNull("adHoc", "adHoc", reader)
                    }
                }
                4 -> {
                    periodical = periodicalConfigurationEntityAdapter.fromJson(reader)
                    if (periodical == null) {
                        throw Util.unexpectedNull("periodical", "periodical", reader)
                    }
                }
                5 -> {
                    excludedDates = listOfLocalDateAdapter.fromJson(reader)
                    if (excludedDates == null) {
                        throw Util.unexpectedNull("excludedDates", "excludedDates", reader)
                    }
                }
                6 -> {
                    timeFrame = cleaningTimeFrameEntityAdapter.fromJson(reader)
                    if (timeFrame == null) {
                        throw Util.unexpectedNull("timeFrame", "timeFrame", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returns -1 without consuming the name, so both the name and its
                    // whole value, including nested objects or arrays, are skipped. This leaves
                    // the reader on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in argument order, so when several are missing the exception
        // names services first.
        var result = CleaningConfigurationDetailsEntity(
                services = services ?: throw Util.missingProperty("services", "services", reader),
                currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
                cleaningDays = cleaningDays ?: throw Util.missingProperty(
                        "cleaningDays", "cleaningDays", reader),
                adHoc = adHoc ?: throw Util.missingProperty("adHoc", "adHoc", reader),
                periodical = periodical ?: throw Util.missingProperty("periodical", "periodical",
                        reader),
                excludedDates = excludedDates ?: throw Util.missingProperty("excludedDates",
                        "excludedDates", reader),
                timeFrame = timeFrame ?: throw Util.missingProperty("timeFrame", "timeFrame",
                        reader)
        )
        return result
    }

    /**
     * Always writes all seven keys in this order, whatever order they were read in. A null value
     * is rejected, so callers that need JSON null must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CleaningConfigurationDetailsEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write " +
                    "nullable values.")
        }
        writer.beginObject()
        writer.name("services")
        listOfCleaningServiceEntityAdapter.toJson(writer, value_.services)
        writer.name("currency")
        cleaningCurrencyEntityAdapter.toJson(writer, value_.currency)
        writer.name("cleaningDays")
        stringAdapter.toJson(writer, value_.cleaningDays)
        writer.name("adHoc")
        adHocConfigurationEntityAdapter.toJson(writer, value_.adHoc)
        writer.name("periodical")
        periodicalConfigurationEntityAdapter.toJson(writer, value_.periodical)
        writer.name("excludedDates")
        listOfLocalDateAdapter.toJson(writer, value_.excludedDates)
        writer.name("timeFrame")
        cleaningTimeFrameEntityAdapter.toJson(writer, value_.timeFrame)
        writer.endObject()
    }

    /**
     * Capacity 56 is the exact length of the built text: a 21-character prefix, the 34-character
     * class name and the closing parenthesis.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("CleaningConfigurationDetailsEntity").append(')')
    }
}
