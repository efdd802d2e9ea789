package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only commonFees and clientInsurance may be null or absent. The adapter rejects the other
 * properties if they are missing or null.
 */
@JsonClass(generateAdapter = true)
data class TermPlanResponse(
    @Json("rent")
    val rent: RentResponse,
    @Json("utilities")
    val utilities: UtilitiesResponse,
    @Json("")
    val commonFees: CommonFeesResponse?,
    @Json("taxes")
    val taxes: List<TaxResponse>,
    @Json("amenities")
    val amenities: List<AmenityPriceResponse>,
    @Json("extraFees")
    val extraFees: List<ExtraFeeResponse>,
    @Json("clientInsurance")
    val clientInsurance: ClientInsuranceResponse?,
    @Json("termTotals")
    val termTotals: TotalsResponse,
)
