/*
 * Runs the payment lifecycle of a self extension for the shared payment session flow. Creating a
 * session stores the details, creates the extension and maps it into a PaymentSession. Confirming
 * marks the reservation end as pending from the stored details, then extends the extension's
 * expiration, and cancelling cancels it by charge request id. Create must run on the same instance
 * before confirm.
 */
package com.soldevik.guestapp.features.selfextension.payment

import com.soldevik.enums.PendingExtensionReason
import com.soldevik.guestapp.features.selfextension.booking.arch.CancelSelfExtensionUseCase
import com.soldevik.guestapp.features.selfextension.booking.arch.ExtendSelfExtensionExpirationUseCase
import com.soldevik.guestapp.features.selfextension.booking.arch.UpdateReservationEndUseCase
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.CreateSelfExtensionUseCase
import com.soldevik.logger.GALegacyLogger
import com.soldevik.payments.session.ServicePaymentStrategy
import com.soldevik.payments.session.models.PaymentSession
import com.soldevik.payments.session.models.PaymentSessionMapper

/**
 * Servicing payment strategy for managing the Self extension flow.
 */
class SelfExtensionPaymentStrategy(
    private val createSelfExtensionUseCase: CreateSelfExtensionUseCase,
    private val cancelSelfExtensionUseCase: CancelSelfExtensionUseCase,
    private val extendSelfExtensionExpirationUseCase: ExtendSelfExtensionExpirationUseCase,
    private val updateReservationEndUseCase: UpdateReservationEndUseCase,
    private val paymentSessionMapper: PaymentSessionMapper
) : ServicePaymentStrategy<SelfExtensionPaymentDetails> {

    /**
     * Set only by createPaymentSession and read only by updatePendingEnd, so it stays null until a
     * session is created.
     */
    private var paymentDetails: SelfExtensionPaymentDetails? = null

    override suspend fun createPaymentSession(paymentDetails: SelfExtensionPaymentDetails): PaymentSession {
        this.paymentDetails = paymentDetails

        // A failed creation is thrown from getOrThrow, so no session is mapped and the caller gets
        // the error.
        val selfExtension = createSelfExtensionUseCase(CreateSelfExtensionUseCase.Params(paymentDetails))
            .getOrThrow()

        // The booking request id of the created extension becomes the session's charge request id.
        return paymentSessionMapper.map(
            chargeRequestId = selfExtension.bookingRequestId,
            paymentMethodType = paymentDetails.paymentMethodType,
            paymentProvider = paymentDetails.paymentProvider,
            keys = selfExtension
        )
    }

    override suspend fun confirmPaymentSession(chargeRequestId: String) {
        updatePendingEnd()
        extendSelfExtensionExpirationUseCase(ExtendSelfExtensionExpirationUseCase.Params(chargeRequestId))
    }

    private suspend fun updatePendingEnd() {
        try {
            // If no session was created on this instance, the !! throws. Like any other failure of
            // the update, this is only logged, so confirmation still goes on to extend the
            // expiration.
            val endDate = this.paymentDetails!!.endDate
            val reason = PendingExtensionReason.PENDING_BOOKING_REQUEST
            updateReservationEndUseCase(
                UpdateReservationEndUseCase.Params(
                    endDate = endDate,
                    reason = reason
                )
            )
        } catch (e: Exception) {
            GALegacyLogger.e(e)
        }
    }

    override suspend fun cancelPaymentSession(chargeRequestId: String) {
        cancelSelfExtensionUseCase(CancelSelfExtensionUseCase.Params(chargeRequestId))
    }
}
