/*
 * Turns the remote CleaningPreviewResponse into the domain CleaningPreview. toCleaningPreview is
 * the only public entry point, and it hands each nested response to a private helper. Type fields
 * go through the matching mapper object's fromValue, while dates and amounts are copied as they
 * are. Lists are mapped element by element, so their order carries over. The class keeps no
 * fields, so calls do not depend on one another.
 */
package com.soldevik.support.cleaning.models

import com.soldevik.enums.paymentproviders.PaymentMethodTypeMapper
import com.soldevik.methods.models.PaymentMethodAmount
import com.soldevik.support.cleaning.arch.remote.CleaningCurrencyResponse
import com.soldevik.support.cleaning.arch.remote.CleaningPreviewPeriodResponse
import com.soldevik.support.cleaning.arch.remote.CleaningPreviewPeriodicalFrequencyResponse
import com.soldevik.support.cleaning.arch.remote.CleaningPreviewResponse
import com.soldevik.support.cleaning.arch.remote.CleaningPriceResponse
import com.soldevik.support.cleaning.arch.remote.CleaningServicesResponse
import com.soldevik.support.cleaning.arch.remote.PaymentMethodAmountResponse

class CleaningPreviewMapper {

    /**
     * Inside with, instances, excludedInstances and both amounts resolve to the response's own
     * properties. A null frequency stays null instead of reaching toFrequency, and an empty list
     * maps to an empty list.
     */
    fun toCleaningPreview(cleaningPreviewResponse: CleaningPreviewResponse): CleaningPreview = with(
        cleaningPreviewResponse
    ) {
        return CleaningPreview(
            frequency = cleaningPreviewResponse.frequency?.let { toFrequency(it) },
            days = cleaningPreviewResponse.days.map { DayMapper.fromValue(it) },
            services = cleaningPreviewResponse.services.map { toCleaningService(it) },
            period = toPeriod(cleaningPreviewResponse.period),
            instances = instances,
            excludedInstances = excludedInstances,
            instanceAmount = instanceAmount,
            totalAmount = totalAmount,
            currency = toCurrency(cleaningPreviewResponse.currency),
            paymentMethodAmounts = cleaningPreviewResponse.paymentMethodAmounts.map {
                toPaymentMethodAmount(
                    it
                )
            }
        )
    }

    /**
     * occurrences is copied unchanged; only type goes through PeriodicalFrequencyTypeMapper.
     */
    private fun toFrequency(response: CleaningPreviewPeriodicalFrequencyResponse):
        CleaningPreviewPeriodicalFrequency = with(response) {
        return CleaningPreviewPeriodicalFrequency(
            type = PeriodicalFrequencyTypeMapper.fromValue(type),
            occurrences = occurrences
        )
    }

    private fun toCleaningService(response: CleaningServicesResponse): CleaningService = with(
        response
    ) {
        // The response type is used twice: it is mapped through CleaningServiceTypeMapper, and the
        // raw value is also kept as rawType.
        return CleaningService(
            type = CleaningServiceTypeMapper.fromValue(type),
            rawType = this.type,
            title = title,
            price = toCleaningPrice(response.price)
        )
    }

    /**
     * Called once for each service from toCleaningService; only type is converted.
     */
    private fun toCleaningPrice(response: CleaningPriceResponse): CleaningPrice = with(response) {
        return CleaningPrice(
            amount = amount,
            type = PricingTypeMapper.fromValue(type)
        )
    }

    /**
     * from and to are copied as they are, with no check here that from comes before to.
     */
    private fun toPeriod(response: CleaningPreviewPeriodResponse): CleaningPreviewPeriod =
        with(response) {
            return CleaningPreviewPeriod(
                from = from,
                to = to
            )
        }

    /**
     * code and symbol are copied unchanged.
     */
    private fun toCurrency(response: CleaningCurrencyResponse): CleaningCurrency = with(response) {
        return CleaningCurrency(
            code = code,
            symbol = symbol
        )
    }

    /**
     * Called once per entry of paymentMethodAmounts; fee, feePercentage and totalAmount pass
     * through unchanged, and only type is converted.
     */
    private fun toPaymentMethodAmount(response: PaymentMethodAmountResponse): PaymentMethodAmount =
        with(response) {
            return PaymentMethodAmount(
                type = PaymentMethodTypeMapper.fromValue(type),
                fee = fee,
                feePercentage = feePercentage,
                totalAmount = totalAmount,
            )
        }
}
