/*
 * Timeline intent carrying one PaymentTimelineTab, compared by value as a data class.
 */
package com.soldevik.paymenttimeline.arch.viewmodel

public data class ClickTab(
    public val tab: PaymentTimelineTab,
) : PaymentTimelineIntent()
