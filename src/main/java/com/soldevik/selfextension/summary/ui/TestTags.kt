/*
 * Holds UI test tag strings for the payment summary and its items.
 */
package com.soldevik.selfextension.summary.ui

const val PAYMENT_SUMMARY_TAG = "PaymentSummaryTag"
const val PAYMENT_SUMMARY_ITEM = "PaymentSummaryItem"
