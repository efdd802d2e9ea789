/*
 * Holds a deposit's amount, currency and return time; it is parcelable so it can pass between
 * Android components.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class Deposit(
    val amount: BigDecimal,
    val currency: String,
    val returnTime: DepositReturnTime
) : Parcelable
