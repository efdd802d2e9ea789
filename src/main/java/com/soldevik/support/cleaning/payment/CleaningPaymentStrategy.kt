/*
 * Runs the cleaning side of a payment session: creating asks for a charge request and maps it into
 * a PaymentSession, confirming turns the remembered details into a pending cleaning, and
 * cancelling withdraws a charge request. createPaymentSession must succeed before
 * confirmPaymentSession has any effect, because confirmation reads details kept in instance state,
 * and each later create overwrites them.
 */
package com.soldevik.support.cleaning.payment

import com.soldevik.payments.session.ServicePaymentStrategy
import com.soldevik.payments.session.models.PaymentSession
import com.soldevik.payments.session.models.PaymentSessionMapper
import com.soldevik.support.cleaning.confirm.arch.CancelCleaningChargeRequestUseCase
import com.soldevik.support.cleaning.confirm.arch.CreateCleaningChargeRequestUseCase
import com.soldevik.support.cleaning.confirm.arch.CreatePendingCleaningUseCase

class CleaningPaymentStrategy(
    private val createCleaningChargeRequestUseCase: CreateCleaningChargeRequestUseCase,
    private val createPendingCleaningUseCase: CreatePendingCleaningUseCase,
    private val cancelCleaningChargeRequestUseCase: CancelCleaningChargeRequestUseCase,
    private val paymentSessionMapper: PaymentSessionMapper
) : ServicePaymentStrategy<CleaningPaymentDetails> {

    // Details of the last created session, with the charge request message, used on confirmation
    private var paymentDetails: CleaningPaymentDetails? = null

    override suspend fun createPaymentSession(paymentDetails: CleaningPaymentDetails): PaymentSession {
        // getOrThrow rethrows a failed charge request, so nothing is stored and no session is
        // returned.
        val chargeRequest = createCleaningChargeRequestUseCase(
            CreateCleaningChargeRequestUseCase.Params(paymentDetails)
        ).getOrThrow()
        // Only the message changes, taking the charge request's value.
        this.paymentDetails = paymentDetails.copy(
            message = chargeRequest.message
        )
        return paymentSessionMapper.map(
            chargeRequest.id,
            paymentDetails.paymentMethodAmount.type,
            paymentDetails.paymentProvider,
            chargeRequest
        )
    }

    override suspend fun confirmPaymentSession(chargeRequestId: String) {
        // Without a prior successful create, confirmation returns without doing anything.
        val paymentDetails = paymentDetails ?: return
        // The id comes from the caller, not stored state; a null message becomes an empty string.
        createPendingCleaningUseCase(
            CreatePendingCleaningUseCase.Params(
                chargeRequestId,
                paymentDetails.frequency,
                paymentDetails.days,
                paymentDetails.services,
                paymentDetails.message.orEmpty()
            )
        )
    }

    /**
     * Uses only the given id and leaves the stored details in place.
     */
    override suspend fun cancelPaymentSession(chargeRequestId: String) {
        cancelCleaningChargeRequestUseCase(
            CancelCleaningChargeRequestUseCase.Params(chargeRequestId)
        )
    }

}
