/*
 * Screen state: the form url, the urls to override, and the current content type.
 */
package com.soldevik.paymenttimeline.paymentform.arch.viewmodel

import com.soldevik.paymenttimeline.paymentform.ui.UrlToOverride

data class PaymentFormState(
    val url: String,
    val urlsToOverride: Set<UrlToOverride>,
    val contentType: PaymentFormContentType
)
