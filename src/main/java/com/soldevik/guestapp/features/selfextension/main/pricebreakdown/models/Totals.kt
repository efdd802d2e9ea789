package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Maps are keyed by currency, since findTotalNonRecurringAmount looks up grandTotal.currency; a
 * currency with no entry yields null.
 */
@Parcelize
data class Totals(
    val grandTotal: GrandTotal,
    val recurringAmounts: Map<String, @JvmSuppressWildcards Total>,
    val totalRecurringAmounts: Map<String, @JvmSuppressWildcards Total>,
    val totalNonRecurringAmounts: Map<String, @JvmSuppressWildcards Total>
) : Parcelable

/** Non-recurring total in the grand total's currency, or null if there is none. */
fun Totals.findTotalNonRecurringAmount(): Total? =
    totalNonRecurringAmounts[grandTotal.currency]
