/*
 * Carries a single title text for a header row, so equality depends only on that title.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.items

import com.soldevik.core.platform.resources.TextResource

data class HeaderPaymentMethodItem(
    val title: TextResource,
) : PaymentMethodItem {
    override val itemViewType get() = PaymentMethodItem.HEADER_VIEW_TYPE
}
