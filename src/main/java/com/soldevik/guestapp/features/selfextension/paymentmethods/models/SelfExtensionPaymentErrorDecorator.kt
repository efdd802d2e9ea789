/*
 * Wraps a PaymentError so self-extension screens can show their own error resources. resources()
 * sends bank-transfer and session-creation service errors to helpers that read the error's cause
 * code and override parts of the defaults. Every other listed error returns its own resources
 * unchanged. Each helper starts from serviceError.resources() and copies only the fields that
 * differ, so unnamed fields keep the shared payments defaults.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.models

import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.guestapp.features.selfextension.R
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.models.SelfExtensionBankTransferError
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.models.SelfExtensionBankTransferErrorMapper
import com.soldevik.payments.R as PaymentsCommonR
import com.soldevik.payments.models.BankTransferPaymentError
import com.soldevik.payments.models.DisplayablePaymentError
import com.soldevik.payments.models.IyzicoPaymentError
import com.soldevik.payments.models.PaymentError
import com.soldevik.payments.models.PaymentErrorResources
import com.soldevik.payments.models.SessionCreationError
import com.soldevik.payments.models.StripePaymentError

/**
 * Takes the PaymentError to display and serves wherever a DisplayablePaymentError is expected.
 */
class SelfExtensionPaymentErrorDecorator(
    private val paymentError: PaymentError,
) : DisplayablePaymentError {

    /**
     * This when is an expression with no else branch, so it must cover every case, and a new error
     * type has to be listed here.
     */
    override fun resources(): PaymentErrorResources {
        return when (paymentError) {
            is BankTransferPaymentError.ServiceError -> {
                decorateBankTransferServiceError(paymentError)
            }
            is SessionCreationError.ServiceError -> {
                decorateSessionNotCreatedServiceError(paymentError)
            }
            // These errors have no self-extension meaning, so their base resources are shown as
            // they are.
            BankTransferPaymentError.Offline,
            BankTransferPaymentError.Undefined,
            IyzicoPaymentError.Undefined,
            SessionCreationError.AuthorizationError,
            SessionCreationError.BalanceCheckTimeOut,
            SessionCreationError.InsufficientBalance,
            SessionCreationError.PaymentIntentCreationFailed,
            SessionCreationError.PaymentIntentCreationTimeout,
            SessionCreationError.ReauthenticateAccount,
            SessionCreationError.ReservationNotFound,
            SessionCreationError.UnableToCheckBalance,
            SessionCreationError.Undefined,
            is StripePaymentError.CardError,
            StripePaymentError.TimeOut,
            StripePaymentError.Undefined,
            -> {
                paymentError.resources()
            }
        }
    }

    private fun decorateBankTransferServiceError(
        serviceError: BankTransferPaymentError.ServiceError,
    ): PaymentErrorResources {
        val baseResources = serviceError.resources()

        // The bank-transfer mapper's result is nullable, and a null result leaves baseResources
        // untouched.
        return when (SelfExtensionBankTransferErrorMapper.fromRawValue(serviceError.cause)) {
            null -> baseResources

            // A hold failure uses the generic bank-transfer undefined string as its message and
            // offers a retry, while title and icon stay default.
            SelfExtensionBankTransferError.HOLD_APARTMENT_ERROR -> {
                baseResources.copy(
                    message = PaymentsCommonR.string.payment_error_bank_transfer_undefined_error_title,
                    action = PaymentsCommonR.string.payment_error_try_again_button_title,
                )
            }
            // The two expiry-related causes share the check-availability action but use different
            // messages and illustrations.
            SelfExtensionBankTransferError.APARTMENT_EXPIRED -> {
                baseResources.copy(
                    message = R.string.self_extension_bank_transfer_apartment_expired_error,
                    icon = Icons.Illustrations.alarmAlert.resId,
                    action = R.string.self_extension_error_check_availability_button_title,
                )
            }
            // Calendar illustration and limit message, with the same action as APARTMENT_EXPIRED.
            SelfExtensionBankTransferError.EXTEND_EXPIRATION_LIMIT_REACHED -> {
                baseResources.copy(
                    message = R.string.self_extension_bank_transfer_extend_expiration_limit_reached_error,
                    icon = Icons.Illustrations.calendarAlert.resId,
                    action = R.string.self_extension_error_check_availability_button_title,
                )
            }
        }
    }

    private fun decorateSessionNotCreatedServiceError(
        serviceError: SessionCreationError.ServiceError,
    ): PaymentErrorResources {
        val baseResources = serviceError.resources()

        // A null or unlisted cause maps to UNKNOWN, which shows baseResources as they are.
        return when (SelfExtensionErrorMapper.fromRawValue(serviceError.cause)) {
            SelfExtensionError.UNKNOWN -> {
                baseResources
            }
            // A timeout appears as a failed payment with a retry button; only the icon stays
            // default.
            SelfExtensionError.BOOKING_REQUEST_CREATION_TIMEOUT -> {
                baseResources.copy(
                    title = PaymentsCommonR.string.payment_error_payment_failed_title,
                    message = PaymentsCommonR.string.payment_error_payment_could_not_be_completed_message,
                    action = PaymentsCommonR.string.payment_error_try_again_button_title,
                )
            }
            // Shows the not-available message, the calendar illustration and a call-us action, and
            // hides contact-us.
            SelfExtensionError.PROPERTY_NOT_AVAILABLE -> {
                baseResources.copy(
                    message = R.string.self_extension_error_property_not_available_anymore_message,
                    icon = Icons.Illustrations.calendarAlert.resId,
                    action = PaymentsCommonR.string.payment_error_call_us_button_title,
                    isContactUsVisible = false,
                )
            }
            // Gives the same result as PROPERTY_NOT_AVAILABLE, but the values are written
            // separately, so changing one branch leaves the other unchanged.
            SelfExtensionError.EXTENSION_NOT_ENABLED -> {
                baseResources.copy(
                    message = R.string.self_extension_error_property_not_available_anymore_message,
                    icon = Icons.Illustrations.calendarAlert.resId,
                    action = PaymentsCommonR.string.payment_error_call_us_button_title,
                    isContactUsVisible = false,
                )
            }
            // Points the guest to the price breakdown; icon and contact-us visibility keep their
            // defaults.
            SelfExtensionError.MISMATCH_OF_PAYMENT_TOTAL_AMOUNT -> {
                baseResources.copy(
                    title = R.string.self_extension_error_price_update_title,
                    message = R.string.self_extension_error_prices_has_changed_message,
                    action = R.string.self_extension_error_go_to_price_breakdown_button_title,
                )
            }
            // Action is not overridden, so the button keeps the baseResources action while
            // contact-us is hidden.
            SelfExtensionError.OVERLAPPING_BOOKING_REQUEST -> {
                baseResources.copy(
                    title = R.string.self_extension_error_sorry_title,
                    message = R.string.self_extension_error_property_is_temporarily_unavailable_message,
                    isContactUsVisible = false,
                )
            }
        }
    }
}
