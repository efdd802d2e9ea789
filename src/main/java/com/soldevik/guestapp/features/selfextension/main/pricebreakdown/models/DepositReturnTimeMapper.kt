/*
 * Builds a DepositReturnTime from its response, copying the bounds and turning the raw unit string
 * into an enum.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote.DepositReturnTimeResponse
import javax.inject.Inject

class DepositReturnTimeMapper @Inject constructor() {

    fun toDepositReturnTime(
        response: DepositReturnTimeResponse
    ): DepositReturnTime {
        // A null min stays null, and an unknown unit string becomes UNDEFINED instead of throwing.
        return DepositReturnTime(
            timeUnit = DepositReturnTimeTimeUnitMapper.fromValue(response.timeUnit),
            min = response.min,
            max = response.max
        )
    }
}
