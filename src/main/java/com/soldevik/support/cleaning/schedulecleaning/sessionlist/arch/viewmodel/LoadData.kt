package com.soldevik.support.cleaning.schedulecleaning.sessionlist.arch.viewmodel

/**
 * Loads the sessions from the cached navigation arguments.
 */
data object LoadData : SessionListIntent()
