/*
 * Metadata keys for cleaning events; the string, not the constant, is sent.
 */
package com.soldevik.support.cleaning.analytics

enum class CleaningProperties(val title: String) {
    TYPE("type"),
    SOURCE("source"),
    ACTION("action"),
    SELECTED("selected"),
    SUPPORTS_PAYMENT("supportsPayment"),
    PROVIDER("provider"),
}
