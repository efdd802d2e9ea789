/*
 * Screen state holding mapped invoice list items, empty before loading.
 */
package com.soldevik.paymenttimeline.invoices.arch.viewmodel

import com.soldevik.paymenttimeline.invoices.ui.items.InvoiceListItem

data class InvoicesState(val items: List<InvoiceListItem>)
