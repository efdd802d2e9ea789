/*
 * Turns a Stripe decline code string into a StripeCardError, then that error into a string
 * resource for its message. StripeCardErrorMapper.fromKey does the lookup with UNDEFINED as the
 * fallback, and getResources maps each entry to exactly one resource, so any code string ends in
 * some message.
 */
package com.soldevik.payments.providers.stripe.models

import androidx.annotation.StringRes
import com.soldevik.payments.R

/**
 * Stripe's decline codes that get their own message; any other code is UNDEFINED.
 */
enum class StripeCardError(val key: String) {
    /**
     * Each key must equal the decline code exactly, since fromKey compares with ==; a difference
     * in case or spacing falls to UNDEFINED.
     */
    APPROVE_WITH_ID("approve_with_id"),
    CARD_NOT_SUPPORTED("card_not_supported"),
    CARD_VELOCITY_EXCEEDED("card_velocity_exceeded"),
    CURRENCY_NOT_SUPPORTED("currency_not_supported"),
    DUPLICATE_TRANSACTION("duplicate_transaction"),
    EXPIRED_CARD("expired_card"),
    FRAUDULENT("fraudulent"),
    INCORRECT_CVC("incorrect_cvc"),
    INCORRECT_NUMBER("incorrect_number"),
    INCORRECT_ZIP("incorrect_zip"),
    INSUFFICIENT_FUNDS("insufficient_funds"),
    INVALID_AMOUNT("invalid_amount"),
    INVALID_CVC("invalid_cvc"),
    INVALID_EXPIRY_YEAR("invalid_expiry_year"),
    INVALID_NUMBER("invalid_number"),
    ISSUER_NOT_AVAILABLE("issuer_not_available"),
    LOST_CARD("lost_card"),
    NEW_ACCOUNT_INFORMATION_AVAILABLE("new_account_information_available"),
    PICKUP_CARD("pickup_card"),
    PROCESSING_ERROR("processing_error"),
    RESTRICTED_CARD("restricted_card"),
    STOLEN_CARD("stolen_card"),
    TESTMODE_DECLINE("testmode_decline"),
    TRY_AGAIN_LATER("try_again_later"),
    WITHDRAWAL_COUNT_LIMIT_EXCEEDED("withdrawal_count_limit_exceeded"),
    /**
     * Its key "undefined" also maps here through fromKey, so this entry is reached both by that
     * literal code and by any unmatched one.
     */
    UNDEFINED("undefined")
}

/**
 * fromKey scans entries in declaration order and takes the first equal key; the keys are distinct,
 * so at most one can match. For example "expired_card" gives EXPIRED_CARD, while "Expired_Card"
 * gives UNDEFINED.
 */
object StripeCardErrorMapper {
    /**
     * A null or unknown decline code gives UNDEFINED.
     */
    fun fromKey(key: String?): StripeCardError =
        StripeCardError.entries.firstOrNull { it.key == key } ?: StripeCardError.UNDEFINED
}

data class StripeCardErrorResources(@get:StringRes val message: Int)

/**
 * The when has no else branch, so it must stay exhaustive: adding an entry to StripeCardError
 * breaks compilation until it is given a message here.
 */
fun StripeCardError.getResources(): StripeCardErrorResources = StripeCardErrorResources(
    message = when (this) {
        StripeCardError.APPROVE_WITH_ID -> R.string.self_extension_stripe_card_approve_with_id_error
        StripeCardError.CARD_NOT_SUPPORTED -> R.string.self_extension_stripe_card_not_supported_error
        StripeCardError.CARD_VELOCITY_EXCEEDED -> R.string.self_extension_stripe_card_velocity_exceeded_error
        StripeCardError.CURRENCY_NOT_SUPPORTED -> R.string.self_extension_stripe_card_currency_not_supported_error
        StripeCardError.DUPLICATE_TRANSACTION -> R.string.self_extension_stripe_card_duplicate_transaction_error
        StripeCardError.EXPIRED_CARD -> R.string.self_extension_stripe_card_expired_card_error
        StripeCardError.FRAUDULENT -> R.string.self_extension_stripe_card_fraudulent_error
        StripeCardError.INCORRECT_CVC -> R.string.self_extension_stripe_card_incorrect_cvc_error
        StripeCardError.INCORRECT_NUMBER -> R.string.self_extension_stripe_card_incorrect_number_error
        StripeCardError.INCORRECT_ZIP -> R.string.self_extension_stripe_card_incorrect_zip_error
        StripeCardError.INSUFFICIENT_FUNDS -> R.string.self_extension_stripe_card_insufficient_funds_error
        StripeCardError.INVALID_AMOUNT -> R.string.self_extension_stripe_card_invalid_amount_error
        StripeCardError.INVALID_CVC -> R.string.self_extension_stripe_card_invalid_cvc_error
        StripeCardError.INVALID_EXPIRY_YEAR -> R.string.self_extension_stripe_card_invalid_expiry_year_error
        StripeCardError.INVALID_NUMBER -> R.string.self_extension_stripe_card_invalid_number_error
        StripeCardError.ISSUER_NOT_AVAILABLE -> R.string.self_extension_stripe_card_issuer_not_available_error
        StripeCardError.LOST_CARD -> R.string.self_extension_stripe_card_lost_card_error
        StripeCardError.NEW_ACCOUNT_INFORMATION_AVAILABLE -> R.string.self_extension_stripe_card_new_account_information_available_error
        StripeCardError.PICKUP_CARD -> R.string.self_extension_stripe_card_pickup_card_error
        StripeCardError.PROCESSING_ERROR -> R.string.self_extension_stripe_card_processing_error_error
        StripeCardError.RESTRICTED_CARD -> R.string.self_extension_stripe_card_restricted_card_error
        StripeCardError.STOLEN_CARD -> R.string.self_extension_stripe_card_stolen_card_error
        StripeCardError.TESTMODE_DECLINE -> R.string.self_extension_stripe_card_testmode_decline_error
        StripeCardError.TRY_AGAIN_LATER -> R.string.self_extension_stripe_card_try_again_later_error
        StripeCardError.WITHDRAWAL_COUNT_LIMIT_EXCEEDED -> R.string.self_extension_stripe_card_withdrawal_count_limit_exceeded_error
        /**
         * Shown for every code that fromKey could not match, including a null code.
         */
        StripeCardError.UNDEFINED -> R.string.self_extension_stripe_card_undefined_error
    }
)
