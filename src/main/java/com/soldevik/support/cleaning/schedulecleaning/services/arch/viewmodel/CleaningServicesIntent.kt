/*
 * Sealed root of the intents that the cleaning-services view model handles exhaustively.
 */
package com.soldevik.support.cleaning.schedulecleaning.services.arch.viewmodel

sealed class CleaningServicesIntent
