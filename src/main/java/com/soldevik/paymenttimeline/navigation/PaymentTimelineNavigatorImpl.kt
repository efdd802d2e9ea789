/*
 * Implements the navigator by formatting a deep-link string resource with the transaction id and
 * passing the resulting URL to the Fragment navigate extension. The details link also carries the
 * next-payment flag.
 */
package com.soldevik.paymenttimeline.navigation

import androidx.fragment.app.Fragment
import com.soldevik.navigation.navigate
import com.soldevik.paymenttimeline.R

internal class PaymentTimelineNavigatorImpl() : PaymentTimelineNavigator {

    override fun navigateToTransactionDetails(from: Fragment, transactionId: String, isNextPayment: Boolean) {
        // The boolean is formatted into the resource after the id, so the resource's placeholders
        // must follow this argument order.
        val url = from.getString(R.string.transaction_details_deep_link, transactionId, isNextPayment)
        from.navigate(url)
    }

    override fun navigateToPaymentForm(from: Fragment, transactionId: String) {
        val url = from.getString(R.string.payment_form_deep_link, transactionId)
        from.navigate(url)
    }

    override fun navigateToInvoices(from: Fragment, transactionId: String) {
        val url = from.getString(R.string.invoices_deep_link, transactionId)
        from.navigate(url)
    }
}
