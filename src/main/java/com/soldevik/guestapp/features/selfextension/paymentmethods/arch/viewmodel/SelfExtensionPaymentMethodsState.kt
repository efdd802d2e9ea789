/*
 * Immutable screen state holding the payment-method list items, the center loader's visibility and
 * an optional payment error.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel

import com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.items.PaymentMethodItem
import com.soldevik.payments.models.PaymentErrorResources

data class SelfExtensionPaymentMethodsState(
    val items: List<PaymentMethodItem>,
    val centerLoaderVisibility: CenterLoaderVisibility,
    val paymentErrorResources: PaymentErrorResources?
) {

    /**
     * Content shows only when the loader is Gone and no payment error is set; either one hides it.
     */
    val shouldShowContent: Boolean
        get() = centerLoaderVisibility == CenterLoaderVisibility.Gone && paymentErrorResources == null
}
