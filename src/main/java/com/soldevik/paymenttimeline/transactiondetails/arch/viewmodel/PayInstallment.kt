/*
 * Intent with no parameters, declared as a data object so that every use is the same instance.
 */
package com.soldevik.paymenttimeline.transactiondetails.arch.viewmodel

internal data object PayInstallment : TransactionDetailsIntent()
