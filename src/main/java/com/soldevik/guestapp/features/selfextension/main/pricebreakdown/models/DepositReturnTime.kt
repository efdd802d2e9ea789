/*
 * The return window for a deposit: an optional minimum and a required maximum, both counted in one
 * time unit.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DepositReturnTime(
    val timeUnit: DepositReturnTimeTimeUnit,
    val min: Int?,
    val max: Int
) : Parcelable
