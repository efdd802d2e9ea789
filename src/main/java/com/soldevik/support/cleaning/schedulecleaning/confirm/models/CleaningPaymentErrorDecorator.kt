/*
 * Adapts a generic payment error into display resources for the cleaning confirm screen. Bank
 * transfer errors throw an IllegalStateException here. The other listed errors reuse the wrapped
 * error's own resources, adjusted before they are returned.
 */
package com.soldevik.support.cleaning.schedulecleaning.confirm.models

import com.soldevik.payments.R
import com.soldevik.payments.models.BankTransferPaymentError
import com.soldevik.payments.models.DisplayablePaymentError
import com.soldevik.payments.models.IyzicoPaymentError
import com.soldevik.payments.models.PaymentError
import com.soldevik.payments.models.PaymentErrorResources
import com.soldevik.payments.models.SessionCreationError
import com.soldevik.payments.models.StripePaymentError

/**
 * Holds one payment error and answers DisplayablePaymentError from it. Callers should wrap only
 * non-bank-transfer errors, or resources() will throw.
 */
class CleaningPaymentErrorDecorator(
    private val paymentError: PaymentError,
) : DisplayablePaymentError {

    /**
     * Chooses by the wrapped error's type. It builds no resources of its own; it starts from
     * paymentError.resources() and returns a modified copy.
     */
    override fun resources(): PaymentErrorResources {
        return when (paymentError) {
            // These three bank transfer cases call error(), so resources() throws
            // IllegalStateException instead of returning.
            BankTransferPaymentError.Offline,
            is BankTransferPaymentError.ServiceError,
            BankTransferPaymentError.Undefined,
            ->
                error("Bank transfer is not supported in cleaning payment flow")
            // Every case in this branch gets the same treatment, whether it is an Iyzico,
            // session-creation or Stripe error.
            IyzicoPaymentError.Undefined,
            SessionCreationError.AuthorizationError,
            SessionCreationError.BalanceCheckTimeOut,
            SessionCreationError.InsufficientBalance,
            SessionCreationError.PaymentIntentCreationFailed,
            SessionCreationError.PaymentIntentCreationTimeout,
            SessionCreationError.ReauthenticateAccount,
            SessionCreationError.ReservationNotFound,
            is SessionCreationError.ServiceError,
            SessionCreationError.UnableToCheckBalance,
            SessionCreationError.Undefined,
            is StripePaymentError.CardError,
            StripePaymentError.TimeOut,
            StripePaymentError.Undefined,
            ->
                with(paymentError.resources()) {
                    // Keeps the first three values, drops the call-us action and clears the last flag
                    copy(
                        component1(),
                        component2(),
                        component3(),
                        when (action) {
                            // For example, if the wrapped resources carry the call-us button title
                            // as their action, the copy gets a null action. Any other action
                            // passes through unchanged.
                            R.string.payment_error_call_us_button_title -> null
                            else -> action
                        },
                        false,
                    )
                }
        }
    }
}
