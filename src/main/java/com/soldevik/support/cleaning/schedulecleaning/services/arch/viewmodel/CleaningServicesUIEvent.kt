/*
 * Sealed root of one-off UI events the cleaning-services view model emits.
 */
package com.soldevik.support.cleaning.schedulecleaning.services.arch.viewmodel

sealed class CleaningServicesUIEvent
