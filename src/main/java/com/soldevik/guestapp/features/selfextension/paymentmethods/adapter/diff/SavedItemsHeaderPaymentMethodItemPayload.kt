/*
 * Single flag value naming a changed title on the saved-items header.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.diff

enum class SavedItemsHeaderPaymentMethodItemPayload {
    TITLE
}
