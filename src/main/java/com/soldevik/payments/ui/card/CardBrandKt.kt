/*
 * Maps a number prefix or a CreditCardBrand to a CardBrand entry, returning Unknown when nothing
 * matches. For example, "6011…" yields Discover, while "" yields Unknown.
 */
@file:JvmName("CardBrandKt")

package com.soldevik.payments.ui.card

import com.soldevik.enums.paymentproviders.CreditCardBrand

internal fun String.cardBrand(): CardBrand = CardBrand.entries.firstOrNull { brand ->
    brand.pattern.any { pattern -> this.startsWith(pattern) }
} ?: CardBrand.Unknown

internal fun CreditCardBrand.brandData(): CardBrand = CardBrand.entries.firstOrNull { brand ->
    brand.value == this
} ?: CardBrand.Unknown
