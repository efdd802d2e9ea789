/*
 * Converts a nullable CommonFeesResponse into a nullable CommonFees model, so a missing response
 * yields no fees object.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import com.soldevik.enums.selfextension.UtilitiesBreakdownPaidByMapper
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote.CommonFeesResponse
import javax.inject.Inject

class CommonFeesMapper @Inject constructor() {
    fun toCommonFees(commonFeesResponse: CommonFeesResponse?): CommonFees? {
        return CommonFees(
            id = commonFeesResponse?.id ?: return null,
            paidBy = UtilitiesBreakdownPaidByMapper.fromValue(commonFeesResponse.paidBy),
            amount = commonFeesResponse.amount,
            currency = commonFeesResponse.currency,
            totalAmount = commonFeesResponse.totalAmount,
            includedInPayments = commonFeesResponse.includedInPayments,
        )
    }
}
