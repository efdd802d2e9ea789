/*
 * Header cells come in two variants, a formatted price or plain text, and each carries a
 * string-resource label and a large-font flag.
 */
package com.soldevik.paymenttimeline.ui.items

import androidx.annotation.StringRes
import com.soldevik.priceformatter.DetailedFormattedPrice

sealed class PaymentTimelineHeaderItem(
	open val useLargeFonts: Boolean,
	@get:StringRes
	open val label: Int
) {

	data class Amount(
		override val useLargeFonts: Boolean,
		val value: DetailedFormattedPrice,
		override val label: Int
	) : PaymentTimelineHeaderItem(useLargeFonts, label)

	data class Text(
		override val useLargeFonts: Boolean,
		val value: String,
		override val label: Int
	) : PaymentTimelineHeaderItem(useLargeFonts, label)
}
