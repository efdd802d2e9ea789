package com.soldevik.paymenttimeline.transactiondetails.arch.viewmodel

/**
 * One time consumed events.
 */
internal sealed class TransactionDetailsUIEvent
