package com.soldevik.paymenttimeline.arch.viewmodel

/**
 * UI event carrying a web page to open, such as the payments FAQ.
 */
public data class NavigateToUrl(
    public val url: String,
) : PaymentTimelineUIEvent()
