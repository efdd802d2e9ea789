/*
 * Holds a discount amount and its currency; it is parcelable so it can pass between Android
 * components.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class Discount(
    val amount: BigDecimal,
    val currency: String
) : Parcelable
