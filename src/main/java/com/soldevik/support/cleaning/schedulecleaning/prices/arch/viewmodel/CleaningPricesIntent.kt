package com.soldevik.support.cleaning.schedulecleaning.prices.arch.viewmodel

/**
 * Base of the intents CleaningPricesViewModel handles, such as LoadData.
 */
sealed class CleaningPricesIntent
