/*
 * Invoice kinds, each keyed by the string InvoiceTypeMapper matches against.
 */
package com.soldevik.paymenttimeline.invoices.models

import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class InvoiceType(@EnumConvertibleKey val value: String) {
    UNDEFINED("undefined"),
    INVOICE("invoice"),
    CREDIT_NOTE("credit_note"),
}
