package com.soldevik.support.cleaning.schedulecleaning.services.arch.viewmodel

/**
 * Singleton event sent when cleaning is disabled, telling the screen to close.
 */
data object NavigateUp : CleaningServicesUIEvent()
