/*
 * UI event carrying three URL strings: redirect, success and failure targets.
 */
package com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel

data class PayWithIyzico(
    val redirectUrl: String,
    val successUrl: String,
    val failureUrl: String
) : ConfirmCleaningUIEvent()
