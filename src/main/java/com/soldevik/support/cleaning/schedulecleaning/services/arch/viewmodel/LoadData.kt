package com.soldevik.support.cleaning.schedulecleaning.services.arch.viewmodel

/**
 * Loads the services from the stored cleaning configuration.
 */
data object LoadData : CleaningServicesIntent()
