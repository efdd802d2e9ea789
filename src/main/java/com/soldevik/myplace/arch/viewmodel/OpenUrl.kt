package com.soldevik.myplace.arch.viewmodel

/**
 * Carries the external link to open in the browser.
 */
data class OpenUrl(val url: String) : MyPlaceUIEvent()
