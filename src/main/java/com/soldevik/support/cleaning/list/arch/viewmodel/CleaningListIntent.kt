/*
 * Sealed root type for the user intents that the cleaning list view model handles.
 */
package com.soldevik.support.cleaning.list.arch.viewmodel

sealed class CleaningListIntent
