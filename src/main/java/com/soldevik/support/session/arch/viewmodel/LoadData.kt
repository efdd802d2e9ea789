package com.soldevik.support.session.arch.viewmodel

/**
 * Starts or restores the session and the observation of its messages.
 */
data object LoadData : SupportSessionIntent()
