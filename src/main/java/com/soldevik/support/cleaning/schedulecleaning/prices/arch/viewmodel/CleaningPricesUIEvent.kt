/*
 * Base type for one-off events the prices view model emits, like NavigateUp.
 */
package com.soldevik.support.cleaning.schedulecleaning.prices.arch.viewmodel

sealed class CleaningPricesUIEvent
