/*
 * Lists the errors that can occur while a payment session is being set up and maps each one to a
 * PaymentErrorResources bundle through resources(). Every case uses the same construction
 * illustration, so only the title, message, action and contact-us flag vary. Several cases share
 * an identical bundle: a generic oops bundle with no action, and a payment-failed bundle with a
 * try-again action. Contact-us is hidden only for ReauthenticateAccount and UnableToCheckBalance.
 */
package com.soldevik.payments.models

import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.payments.R

/**
 * Extends PaymentError, so every subclass must be handled by the resources() override below.
 */
sealed class SessionCreationError : PaymentError() {

    data object AuthorizationError: SessionCreationError()

    data object PaymentIntentCreationTimeout: SessionCreationError()

    data object PaymentIntentCreationFailed: SessionCreationError()

    data object ReauthenticateAccount: SessionCreationError()

    data object InsufficientBalance: SessionCreationError()

    data object UnableToCheckBalance: SessionCreationError()

    data object BalanceCheckTimeOut: SessionCreationError()

    data object ReservationNotFound: SessionCreationError()

    /**
     * cause is stored on the object but is not read by resources(), so every ServiceError gets the
     * same bundle as Undefined.
     */
    data class ServiceError(
        val cause: String
    ): SessionCreationError()

    data object Undefined: SessionCreationError()

    override fun resources(): PaymentErrorResources {
        /**
         * The when has no else branch, so it must cover every subclass; adding a new subclass will
         * not compile until a branch is added here. Because each data object has a single
         * instance, the bare-name match used for AuthorizationError works the same way as the is
         * checks used elsewhere.
         */
        return when (this) {
            // This is the generic bundle: oops title, something-went-wrong message, no action and
            // contact-us shown. ReservationNotFound, Undefined and ServiceError use the same
            // values.
            AuthorizationError -> {
                PaymentErrorResources(
                    title = R.string.payment_error_oops_title,
                    message = R.string.payment_error_something_went_wrong_message,
                    icon = Icons.Illustrations.construction.resId,
                    action = null,
                    isContactUsVisible = true,
                )
            }
            is PaymentIntentCreationFailed -> {
                // This has the same values as PaymentIntentCreationTimeout and
                // BalanceCheckTimeOut: a payment-failed title, a not-completed message and a
                // try-again action.
                PaymentErrorResources(
                    title = R.string.payment_error_payment_failed_title,
                    message = R.string.payment_error_payment_could_not_be_completed_message,
                    icon = Icons.Illustrations.construction.resId,
                    action = R.string.payment_error_try_again_button_title,
                    isContactUsVisible = true,
                )
            }
            is PaymentIntentCreationTimeout -> {
                PaymentErrorResources(
                    title = R.string.payment_error_payment_failed_title,
                    message = R.string.payment_error_payment_could_not_be_completed_message,
                    icon = Icons.Illustrations.construction.resId,
                    action = R.string.payment_error_try_again_button_title,
                    isContactUsVisible = true,
                )
            }
            is ReservationNotFound -> {
                PaymentErrorResources(
                    title = R.string.payment_error_oops_title,
                    message = R.string.payment_error_something_went_wrong_message,
                    icon = Icons.Illustrations.construction.resId,
                    action = null,
                    isContactUsVisible = true,
                )
            }
            is Undefined -> {
                PaymentErrorResources(
                    title = R.string.payment_error_oops_title,
                    message = R.string.payment_error_something_went_wrong_message,
                    icon = Icons.Illustrations.construction.resId,
                    action = null,
                    isContactUsVisible = true,
                )
            }
            is ReauthenticateAccount -> {
                // This is the only case whose action is the unlink-account label, and one of two
                // cases that hide contact-us.
                PaymentErrorResources(
                    title = R.string.payment_error_payment_failed_title,
                    message = R.string.payment_error_reauthenticate_account,
                    icon = Icons.Illustrations.construction.resId,
                    action = R.string.payment_error_unlink_account_title,
                    isContactUsVisible = false,
                )
            }
            is InsufficientBalance -> {
                // This case has its own insufficient-balance message but keeps the try-again
                // action and contact-us shown.
                PaymentErrorResources(
                    title = R.string.payment_error_payment_failed_title,
                    message = R.string.payment_error_insufficient_balance_message,
                    icon = Icons.Illustrations.construction.resId,
                    action = R.string.payment_error_try_again_button_title,
                    isContactUsVisible = true,
                )
            }
            is UnableToCheckBalance -> {
                // This is the only case that has no action and also hides contact-us.
                PaymentErrorResources(
                    title = R.string.payment_error_payment_failed_title,
                    message = R.string.payment_error_unable_to_check_balance_message,
                    icon = Icons.Illustrations.construction.resId,
                    action = null,
                    isContactUsVisible = false,
                )
            }
            is BalanceCheckTimeOut -> {
                // Unlike UnableToCheckBalance, this case uses the general not-completed message
                // and offers try-again.
                PaymentErrorResources(
                    title = R.string.payment_error_payment_failed_title,
                    message = R.string.payment_error_payment_could_not_be_completed_message,
                    icon = Icons.Illustrations.construction.resId,
                    action = R.string.payment_error_try_again_button_title,
                    isContactUsVisible = true,
                )
            }
            is ServiceError -> {
                // The cause string is ignored, so this gives the generic oops bundle.
                PaymentErrorResources(
                    title = R.string.payment_error_oops_title,
                    message = R.string.payment_error_something_went_wrong_message,
                    icon = Icons.Illustrations.construction.resId,
                    action = null,
                    isContactUsVisible = true,
                )
            }
        }
    }
}
