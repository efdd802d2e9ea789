/*
 * Converts a term plan between JSON and TermPlanResponse, passing each nested part to its own
 * Moshi adapter created once at construction. fromJson reads keys in any order into locals and
 * skips unknown ones. After the object closes it builds the response and fails for any required
 * part that is missing. commonFees and clientInsurance are the only optional parts: a missing key
 * leaves them null with no error. toJson writes all eight keys in the same order as the options
 * list.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TermPlanResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TermPlanResponse>() {

    // The common fees are read from and written to the "commonFees" key.
    private val options = JsonReader.Options.of(
        "rent",
        "utilities",
        "commonFees",
        "taxes",
        "amenities",
        "extraFees",
        "clientInsurance",
        "termTotals",
    )

    /**
     * Delegates are fetched from moshi once here and reused on every read and write, so building
     * this adapter fails early if Moshi cannot supply one for a nested type.
     */
    private val rentResponseAdapter = moshi.adapter<RentResponse>(
        RentResponse::class.java, emptySet(), "rent"
    )

    private val utilitiesResponseAdapter = moshi.adapter<UtilitiesResponse>(
        UtilitiesResponse::class.java, emptySet(), "utilities"
    )

    private val commonFeesResponseAdapter = moshi.adapter<CommonFeesResponse>(
        CommonFeesResponse::class.java, emptySet(), "commonFees"
    )

    /**
     * A list needs a parameterized type so that Moshi returns an adapter for List of TaxResponse,
     * which reads each element as TaxResponse rather than as a raw value.
     */
    private val taxesAdapter = moshi.adapter<List<TaxResponse>>(
        Types.newParameterizedType(List::class.java, TaxResponse::class.java),
        emptySet(),
        "taxes"
    )

    private val amenitiesAdapter = moshi.adapter<List<AmenityPriceResponse>>(
        Types.newParameterizedType(List::class.java, AmenityPriceResponse::class.java),
        emptySet(),
        "amenities"
    )

    private val extraFeesAdapter = moshi.adapter<List<ExtraFeeResponse>>(
        Types.newParameterizedType(List::class.java, ExtraFeeResponse::class.java),
        emptySet(),
        "extraFees"
    )

    private val clientInsuranceResponseAdapter = moshi.adapter<ClientInsuranceResponse>(
        ClientInsuranceResponse::class.java, emptySet(), "clientInsurance"
    )

    private val totalsAdapter = moshi.adapter<TotalsResponse>(
        TotalsResponse::class.java, emptySet(), "termTotals"
    )

    /**
     * 38 is the exact length of the text: 21 for the prefix with its opening parenthesis, 16 for
     * TermPlanResponse and 1 for the closing parenthesis.
     */
    override fun toString(): String = StringBuilder(38).append("GeneratedJsonAdapter(TermPlanResponse)").toString()

    override fun fromJson(reader: JsonReader): TermPlanResponse {
        var rent: RentResponse? = null
        var utilities: UtilitiesResponse? = null
        var commonFees: CommonFeesResponse? = null
        var taxes: List<TaxResponse>? = null
        var amenities: List<AmenityPriceResponse>? = null
        var extraFees: List<ExtraFeeResponse>? = null
        var clientInsurance: ClientInsuranceResponse? = null
        var termTotals: TotalsResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers follow the options list, so for example a "taxes" key yields 3.
            // Repeated keys overwrite, so the last value wins.
            when (reader.selectName(options)) {
                0 -> rent = rentResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rent", "rent", reader)
                1 -> utilities = utilitiesResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("utilities", "utilities", reader)
                // There is no null check here: whatever the delegate returns, null included, is
                // kept, unlike the required keys that throw unexpectedNull.
                2 -> commonFees = commonFeesResponseAdapter.fromJson(reader)
                3 -> taxes = taxesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taxes", "taxes", reader)
                4 -> amenities = amenitiesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amenities", "amenities", reader)
                5 -> extraFees = extraFeesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extraFees", "extraFees", reader)
                6 -> clientInsurance = clientInsuranceResponseAdapter.fromJson(reader)
                7 -> termTotals = totalsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("termTotals", "termTotals", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs after endObject, so absent required keys surface as missingProperty.
        // commonFees and clientInsurance pass through as read, and stay null if their keys never
        // appeared.
        return TermPlanResponse(
            rent = rent ?: throw Util.missingProperty("rent", "rent", reader),
            utilities = utilities ?: throw Util.missingProperty("utilities", "utilities", reader),
            commonFees = commonFees,
            taxes = taxes ?: throw Util.missingProperty("taxes", "taxes", reader),
            amenities = amenities ?: throw Util.missingProperty("amenities", "amenities", reader),
            extraFees = extraFees ?: throw Util.missingProperty("extraFees", "extraFees", reader),
            clientInsurance = clientInsurance,
            termTotals = termTotals ?: throw Util.missingProperty("termTotals", "termTotals", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: TermPlanResponse?) {
        // Null is rejected instead of written, so wrap this adapter with nullSafe as the message
        // says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("rent")
        rentResponseAdapter.toJson(writer, value.rent)

        writer.name("utilities")
        utilitiesResponseAdapter.toJson(writer, value.utilities)

        // The key is written even when commonFees is null, which leaves the value to
        // commonFeesResponseAdapter. The same holds for clientInsurance below.
        writer.name("commonFees")
        commonFeesResponseAdapter.toJson(writer, value.commonFees)

        writer.name("taxes")
        taxesAdapter.toJson(writer, value.taxes)

        writer.name("amenities")
        amenitiesAdapter.toJson(writer, value.amenities)

        writer.name("extraFees")
        extraFeesAdapter.toJson(writer, value.extraFees)

        writer.name("clientInsurance")
        clientInsuranceResponseAdapter.toJson(writer, value.clientInsurance)

        writer.name("termTotals")
        totalsAdapter.toJson(writer, value.termTotals)

        writer.endObject()
    }
}
