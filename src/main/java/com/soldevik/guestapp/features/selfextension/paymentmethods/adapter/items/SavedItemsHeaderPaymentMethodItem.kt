/*
 * Stateless singleton entry marking the saved items header, reporting the header view type.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.items

object SavedItemsHeaderPaymentMethodItem : PaymentMethodItem {

  override val itemViewType: Int
    get() = PaymentMethodItem.HEADER_SAVED_ITEMS_VIEW_TYPE
}
