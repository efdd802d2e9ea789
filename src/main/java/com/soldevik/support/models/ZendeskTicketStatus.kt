/*
 * Ticket statuses with their lowercase string keys, annotated as the key for EnumConvertible
 * conversion.
 */
package com.soldevik.support.models

import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class ZendeskTicketStatus(@EnumConvertibleKey val value: String) {
    NEW("new"),
    OPEN("open"),
    SOLVED("solved"),
    CLOSED("closed")
}
