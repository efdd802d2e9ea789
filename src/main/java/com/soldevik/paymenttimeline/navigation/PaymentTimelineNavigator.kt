/*
 * Declares the payment timeline's navigation entry points. Each one starts from a Fragment and
 * names its target by transaction id.
 */
package com.soldevik.paymenttimeline.navigation

import androidx.fragment.app.Fragment

interface PaymentTimelineNavigator {

    fun navigateToTransactionDetails(
        from: Fragment,
        transactionId: String,
        isNextPayment: Boolean
    )

    fun navigateToPaymentForm(
        from: Fragment,
        transactionId: String
    )

    fun navigateToInvoices(from: Fragment, transactionId: String)
}
