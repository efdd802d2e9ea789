/*
 * Holds the UI test tag string for the successful-payment screen.
 */
package com.soldevik.selfextension.success.ui

const val SUCCESSFUL_PAYMENT_TAG = "SuccessfulPaymentTag"
