/*
 * Declares the base type for one-off events sent to the cleaning rules UI.
 */
package com.soldevik.support.cleaning.rules.arch.viewmodel

sealed class CleaningRulesUIEvent
