/*
 * Holds a total as an exact decimal amount with its currency, and is parcelable so it can travel
 * in Android Bundles.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class GrandTotal(
    val amount: BigDecimal,
    val currency: String
) : Parcelable
