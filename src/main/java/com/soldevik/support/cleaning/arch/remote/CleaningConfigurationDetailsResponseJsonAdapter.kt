/*
 * Converts between JSON and CleaningConfigurationDetailsResponse by handing each of the seven keys
 * to a per-type adapter that is obtained from Moshi when this adapter is built. Reading gathers
 * the values into nullable locals and builds the object only after the closing brace, throwing if
 * any key was absent. Writing emits the same seven keys in a fixed order through the same delegate
 * adapters.
 */
package com.soldevik.support.cleaning.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDate

internal class CleaningConfigurationDetailsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CleaningConfigurationDetailsResponse>() {

  /**
   * selectName returns the position in this list (0 = services through 6 = timeFrame), so the when
   * branches in fromJson must stay in step with this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("services", "currency", "days",
      "ad_hoc", "periodical", "excludedDates", "timeFrame")

  /**
   * The last argument names the property for error messages; each lookup runs once, when the
   * adapter is constructed, and not on every read.
   */
  private val listOfCleaningServicesResponseAdapter: JsonAdapter<List<CleaningServicesResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CleaningServicesResponse::class.java), emptySet(), "services")

  private val cleaningCurrencyResponseAdapter: JsonAdapter<CleaningCurrencyResponse> =
      moshi.adapter(CleaningCurrencyResponse::class.java, emptySet(), "currency")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "days")

  private val adHocConfigurationResponseAdapter: JsonAdapter<AdHocConfigurationResponse> =
      moshi.adapter(AdHocConfigurationResponse::class.java, emptySet(), "adHoc")

  private val periodicalConfigurationResponseAdapter:
          JsonAdapter<PeriodicalConfigurationResponse> =
      moshi.adapter(PeriodicalConfigurationResponse::class.java, emptySet(), "periodical")

  /**
   * How each date is written and parsed depends on the LocalDate adapter that this Moshi instance
   * supplies.
   */
  private val listOfLocalDateAdapter: JsonAdapter<List<LocalDate>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LocalDate::class.java), emptySet(),
      "excludedDates")

  private val cleaningTimeFrameResponseAdapter: JsonAdapter<CleaningTimeFrameResponse> =
      moshi.adapter(CleaningTimeFrameResponse::class.java, emptySet(), "timeFrame")

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("CleaningConfigurationDetailsResponse").append(')')
  }

  /**
   * Keys may arrive in any order, and a repeated key overwrites the earlier value; an explicit
   * JSON null for a known key throws at once through unexpectedNull instead of counting as
   * missing.
   */
  override fun fromJson(reader: JsonReader): CleaningConfigurationDetailsResponse {
    reader.beginObject()
    var services: List<CleaningServicesResponse>? = null
    var currency: CleaningCurrencyResponse? = null
    var days: List<String>? = null
    var adHoc: AdHocConfigurationResponse? = null
    var periodical: PeriodicalConfigurationResponse? = null
    var excludedDates: List<LocalDate>? = null
    var timeFrame: CleaningTimeFrameResponse? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> services = listOfCleaningServicesResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("services", "services", reader)
        1 -> currency = cleaningCurrencyResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("currency", "currency", reader)
        2 -> days = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("days", "days", reader)
        3 -> adHoc = adHocConfigurationResponseAdapter.fromJson(reader) ?: throw
            // Error messages name both the Kotlin property adHoc and the JSON key ad_hoc.
            Util.unexpectedNull("adHoc", "ad_hoc", reader)
        4 -> periodical = periodicalConfigurationResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("periodical", "periodical", reader)
        5 -> excludedDates = listOfLocalDateAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("excludedDates", "excludedDates", reader)
        6 -> timeFrame = cleaningTimeFrameResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("timeFrame", "timeFrame", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName drops the key and skipValue drops its whole value,
          // even a nested one, which leaves the reader at the next key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so that the reader is positioned after this object, for example
    // at the next element when these objects sit in an array.
    reader.endObject()
    // The absence checks run only here, so JSON that lacks timeFrame is read to the end and then
    // throws missingProperty naming timeFrame.
    return CleaningConfigurationDetailsResponse(
        services = services ?: throw Util.missingProperty("services", "services", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        days = days ?: throw Util.missingProperty("days", "days", reader),
        adHoc = adHoc ?: throw Util.missingProperty("adHoc", "ad_hoc", reader),
        periodical = periodical ?: throw Util.missingProperty("periodical", "periodical", reader),
        excludedDates = excludedDates ?: throw Util.missingProperty("excludedDates",
            "excludedDates", reader),
        timeFrame = timeFrame ?: throw Util.missingProperty("timeFrame", "timeFrame", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CleaningConfigurationDetailsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in this order, whatever order they were read in, and ad_hoc is used
    // as the key, so fromJson can read the output back.
    writer.beginObject()
    writer.name("services")
    listOfCleaningServicesResponseAdapter.toJson(writer, value_.services)
    writer.name("currency")
    cleaningCurrencyResponseAdapter.toJson(writer, value_.currency)
    writer.name("days")
    listOfStringAdapter.toJson(writer, value_.days)
    writer.name("ad_hoc")
    adHocConfigurationResponseAdapter.toJson(writer, value_.adHoc)
    writer.name("periodical")
    periodicalConfigurationResponseAdapter.toJson(writer, value_.periodical)
    writer.name("excludedDates")
    listOfLocalDateAdapter.toJson(writer, value_.excludedDates)
    writer.name("timeFrame")
    cleaningTimeFrameResponseAdapter.toJson(writer, value_.timeFrame)
    writer.endObject()
  }
}
