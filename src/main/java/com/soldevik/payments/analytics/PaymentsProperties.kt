/*
 * Metadata keys for payments events; SAVE_CARD's key is camelCase, while the event names are
 * snake_case.
 */
package com.soldevik.payments.analytics

enum class PaymentsProperties(val title: String) {
    TYPE("type"),
    SAVE_CARD("saveCard")
}
