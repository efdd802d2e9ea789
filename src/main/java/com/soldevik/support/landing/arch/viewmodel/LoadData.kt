package com.soldevik.support.landing.arch.viewmodel

/**
 * Starts observing the support landing data.
 */
data object LoadData : SupportIntent()
