/*
 * Declares the use case that yields a price breakdown for a chosen end date.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch

import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.PriceBreakdown
import com.soldevik.interactor.ResultUseCase
import org.threeten.bp.LocalDate

interface GetPriceBreakdownUseCase :
    ResultUseCase<PriceBreakdown, GetPriceBreakdownUseCase.Params> {

    /**
     * The implementation passes endDate unchanged into the remote request payload.
     */
    data class Params(val endDate: LocalDate)
}
