/*
 * Turns an extra-fee response into an ExtraFee, copying the id, currency, total and both flags
 * unchanged and converting only the type from its raw value.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import com.soldevik.enums.selfextension.ExtraFeeTypeMapper
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote.ExtraFeeResponse
import javax.inject.Inject

class ExtraFeeMapper @Inject constructor() {

    fun toExtraFee(
        extraFeeResponse: ExtraFeeResponse
    ): ExtraFee {
        return ExtraFee(
            id = extraFeeResponse.id,
            type = ExtraFeeTypeMapper.fromValue(value = extraFeeResponse.type),
            currency = extraFeeResponse.currency,
            totalAmount = extraFeeResponse.totalAmount,
            includedInPayments = extraFeeResponse.includedInPayments,
            withholdFromSecurityDeposit = extraFeeResponse.withholdFromSecurityDeposit
        )
    }
}
