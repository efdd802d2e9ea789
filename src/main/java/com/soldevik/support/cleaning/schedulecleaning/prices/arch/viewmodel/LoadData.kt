package com.soldevik.support.cleaning.schedulecleaning.prices.arch.viewmodel

/**
 * Loads the prices from the stored cleaning configuration.
 */
data object LoadData : CleaningPricesIntent()
