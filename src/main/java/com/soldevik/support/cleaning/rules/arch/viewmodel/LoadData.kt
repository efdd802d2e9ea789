/*
 * Asks the view model to load the rules for the given cleaning type.
 */
package com.soldevik.support.cleaning.rules.arch.viewmodel

data class LoadData(
    val cleaningType: String
) : CleaningRulesIntent()
