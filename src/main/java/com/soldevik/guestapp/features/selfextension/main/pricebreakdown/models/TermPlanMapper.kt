/*
 * Converts a remote TermPlanResponse into the TermPlan model by handing each part to its own
 * injected mapper. Lists are mapped element by element in their original order, and client
 * insurance is mapped only when the response has one.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote.TermPlanResponse
import javax.inject.Inject

class TermPlanMapper @Inject constructor(
    private val rentMapper: RentMapper,
    private val utilitiesMapper: UtilitiesMapper,
    private val commonFeesMapper: CommonFeesMapper,
    private val taxMapper: TaxMapper,
    private val amenityPriceMapper: AmenityPriceMapper,
    private val extraFeeMapper: ExtraFeeMapper,
    private val clientInsuranceMapper: ClientInsuranceMapper,
    private val totalsMapper: TotalsMapper
) {
    /**
     * Common fees are passed straight to their mapper, whose result fills the nullable commonFees
     * field, while insurance is null-checked here before mapping.
     */
    fun toTermPlan(termPlanResponse: TermPlanResponse): TermPlan {
        return TermPlan(
            rent = rentMapper.toRent(termPlanResponse.rent),
            utilities = utilitiesMapper.toUtilities(termPlanResponse.utilities),
            commonFees = commonFeesMapper.toCommonFees(termPlanResponse.commonFees),
            taxes = termPlanResponse.taxes.map { taxMapper.toTax(it) },
            amenityPrices = termPlanResponse.amenities.map { amenityPriceMapper.toAmenity(it) },
            extraFees = termPlanResponse.extraFees.map { extraFeeMapper.toExtraFee(it) },
            clientInsurance = termPlanResponse.clientInsurance?.let { clientInsuranceMapper.toClientInsurance(it) },
            termTotals = totalsMapper.toTotals(termPlanResponse.termTotals),
        )
    }
}
