/*
 * Pairs a string resource title with a value string.
 */
package com.soldevik.myplace.ui.items

import androidx.annotation.StringRes

data class AmountItem(
    @StringRes
    val title: Int,
    val value: String,
)
