/*
 * Event telling the prices screen to leave when cleaning is unavailable.
 */
package com.soldevik.support.cleaning.schedulecleaning.prices.arch.viewmodel

data object NavigateUp : CleaningPricesUIEvent()
