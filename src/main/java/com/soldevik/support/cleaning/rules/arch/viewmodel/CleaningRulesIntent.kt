/*
 * Declares the base type for intents that the cleaning rules view model handles.
 */
package com.soldevik.support.cleaning.rules.arch.viewmodel

sealed class CleaningRulesIntent
