package com.soldevik.promotion.force.arch.viewmodel

/**
 * Handle the data loading
 * @param itemId [Int] The ID of the promotion message to load data for.
 */
data class LoadData(val itemId: Int) : ForcePromotionIntent()
