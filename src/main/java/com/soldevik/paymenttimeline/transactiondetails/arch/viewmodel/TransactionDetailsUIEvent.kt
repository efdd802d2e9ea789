package com.soldevik.paymenttimeline.transactiondetails.arch.viewmodel

/**
 * One time consumed events.
 */
sealed class TransactionDetailsUIEvent
