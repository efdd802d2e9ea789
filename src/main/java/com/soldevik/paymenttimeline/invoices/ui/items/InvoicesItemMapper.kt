/*
 * Turns invoices into list rows. It sorts them oldest first by creation time and splits them into
 * active and past groups. For each group that is not empty, it emits a plural-count title followed
 * by one row per invoice. Dates are formatted in the given property time zone.
 */
package com.soldevik.paymenttimeline.invoices.ui.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.core.formatter.date.DateFormat
import com.soldevik.guestapp.core.formatter.date.DateFormatter
import com.soldevik.paymenttimeline.R
import com.soldevik.paymenttimeline.invoices.models.Invoice
import com.soldevik.paymenttimeline.invoices.models.InvoiceType
import java.util.TimeZone

class InvoicesItemMapper(
    private val dateFormatter: DateFormatter
) {
    fun map(propertyTimeZone: TimeZone, transactions: List<Invoice>): List<InvoiceListItem> = buildList {
        val transactionsOrdered = transactions.sortedBy(Invoice::createdAt)
        // partition keeps the sorted order inside both halves, so each group stays ascending by
        // createdAt; for example, three invoices with one cancelled give two active rows and one
        // past row.
        val (activeTransactions, disabledTransactions) = transactionsOrdered.partition(::isActive)

        // An empty group gets no title, so an empty input yields an empty list.
        if (activeTransactions.isNotEmpty()) {
            this += InvoiceListItem.Title(
                title = TextResource.fromPluralStringId(
                    pluralId = R.plurals.payment_timeline_invoices_active_invoice,
                    quantity = activeTransactions.size
                )
            )
            this += activeTransactions.map { mapToInvoiceListItem(it, propertyTimeZone) }
        }

        if (disabledTransactions.isNotEmpty()) {
            this += InvoiceListItem.Title(
                title = TextResource.fromPluralStringId(
                    pluralId = R.plurals.payment_timeline_invoices_past_invoices,
                    quantity = disabledTransactions.size
                )
            )
            this += disabledTransactions.map { mapToInvoiceListItem(it, propertyTimeZone) }
        }
    }

    private fun mapToInvoiceListItem(invoice: Invoice, propertyTimeZone: TimeZone): InvoiceListItem.Invoice =
        InvoiceListItem.Invoice(
            url = invoice.url,
            title = TextResource.fromText(invoice.number),
            date = TextResource.fromStringId(
                R.string.payment_timeline_invoices_issued_date,
                dateFormatter.formatDate(
                    date = invoice.createdAt,
                    format = DateFormat.DAY_NUMBER_SHORT_MONTH_LONG_YEAR,
                    timeZone = propertyTimeZone
                )
            )
        )

    /**
     * Only non-cancelled invoices of type INVOICE count as active; any other type lands in the
     * past group, even when not cancelled.
     */
    private fun isActive(invoice: Invoice): Boolean =
        invoice.type == InvoiceType.INVOICE && !invoice.cancelled
}
