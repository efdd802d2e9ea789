/*
 * Rows for an invoice list: each Invoice row carries a url, a title and a date text, and Title
 * rows head groups.
 */
package com.soldevik.paymenttimeline.invoices.ui.items

import com.soldevik.core.platform.resources.TextResource

sealed class InvoiceListItem {
    data class Invoice(
        val url: String,
        val title: TextResource,
        val date: TextResource
    ) : InvoiceListItem()

    data class Title(
        val title: TextResource
    ) : InvoiceListItem()
}
