/*
 * Lists the three sources that an OpenInvoices intent can report as its trigger.
 */
package com.soldevik.paymenttimeline.transactiondetails.arch.viewmodel

internal enum class OpenInvoicesSource {
    MAIN_BUTTON,
    UNDERLINE_BUTTON,
    TRY_AGAIN
}
