package com.soldevik.paymenttimeline.transactiondetails.arch.viewmodel

/**
 * The user's intention is the intent (action) that triggers a state change.
 */
sealed class TransactionDetailsIntent
