/*
 * Lists the two origins that a ClickInvoices intent can record.
 */
package com.soldevik.paymenttimeline.arch.viewmodel

public enum class ClickInvoicesSource {
    UNDERLINE_BUTTON,
    TRY_AGAIN,
}
