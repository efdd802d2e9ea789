/*
 * Resolves a type string to InvoiceType, ignoring case.
 */
package com.soldevik.paymenttimeline.invoices.models

object InvoiceTypeMapper {

    /**
     * Example: "Credit_Note" gives CREDIT_NOTE, while null or "refund" gives UNDEFINED.
     */
    fun fromValue(value: String?) = InvoiceType.values().firstOrNull {
        it.value.equals(value, true)
    } ?: InvoiceType.UNDEFINED
}
