/*
 * Sealed root type for the one-off UI events that the cleaning list emits.
 */
package com.soldevik.support.cleaning.list.arch.viewmodel

sealed class CleaningListUIEvent
