/*
 * Carries the description text for a loading row, which always reports LOADER_VIEW_TYPE.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.items

import com.soldevik.core.platform.resources.TextResource

data class LoaderPaymentMethodItem(
    val description: TextResource,
) : PaymentMethodItem {
    override val itemViewType get() = PaymentMethodItem.LOADER_VIEW_TYPE
}
