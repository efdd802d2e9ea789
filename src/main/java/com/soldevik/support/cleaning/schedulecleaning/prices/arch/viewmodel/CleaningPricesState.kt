/*
 * Holds the price rows the prices screen shows; starts empty until loaded.
 */
package com.soldevik.support.cleaning.schedulecleaning.prices.arch.viewmodel

import com.soldevik.support.cleaning.schedulecleaning.prices.ui.items.CleaningPricesItem

data class CleaningPricesState(
    val items: List<CleaningPricesItem>,
)
