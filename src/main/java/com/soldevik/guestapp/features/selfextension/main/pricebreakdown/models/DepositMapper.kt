/*
 * Converts a remote deposit response into a Deposit, copying amount and currency and passing the
 * nested return time to the injected DepositReturnTimeMapper.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote.DepositResponse
import javax.inject.Inject

class DepositMapper @Inject constructor(
    private val depositReturnTimeMapper: DepositReturnTimeMapper
) {

    fun toDeposit(
        response: DepositResponse
    ): Deposit {
        // Amount and currency pass through unchanged; only the return time is converted.
        return Deposit(
            amount = response.amount,
            currency = response.currency,
            returnTime = depositReturnTimeMapper.toDepositReturnTime(
                response = response.returnTime
            )
        )
    }
}
