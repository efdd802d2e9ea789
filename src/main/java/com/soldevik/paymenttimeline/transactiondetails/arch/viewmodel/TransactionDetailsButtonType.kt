/*
 * Public enum with two button kinds for the details screen, PAY and INVOICES.
 */
package com.soldevik.paymenttimeline.transactiondetails.arch.viewmodel

enum class TransactionDetailsButtonType {
    PAY,
    INVOICES
}
