/*
 * Models one term plan's priced parts for JSON, with each property mapped to the key of the same
 * name. rent, utilities, the three lists and termTotals are required, while commonFees and
 * clientInsurance may be null.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TermPlanResponse(
    @Json(name = "rent")
    val rent: RentResponse,
    @Json(name = "utilities")
    val utilities: UtilitiesResponse,
    @Json(name = "commonFees")
    val commonFees: CommonFeesResponse?,
    @Json(name = "taxes")
    val taxes: List<TaxResponse>,
    @Json(name = "amenities")
    val amenities: List<AmenityPriceResponse>,
    @Json(name = "extraFees")
    val extraFees: List<ExtraFeeResponse>,
    @Json(name = "clientInsurance")
    val clientInsurance: ClientInsuranceResponse?,
    @Json(name = "termTotals")
    val termTotals: TotalsResponse,
)
