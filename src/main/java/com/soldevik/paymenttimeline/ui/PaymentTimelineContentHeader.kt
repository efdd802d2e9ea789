/*
 * Passes the state's header items and corporate-sale flag to PaymentTimelineHeader; it reads
 * nothing else from the state.
 */
package com.soldevik.paymenttimeline.ui

import androidx.compose.runtime.Composable
import com.soldevik.paymenttimeline.arch.viewmodel.PaymentTimelineState

@Composable
internal fun PaymentTimelineContentHeader(state: PaymentTimelineState) {
    PaymentTimelineHeader(items = state.headerItems, showCorporateSaleInfo = state.showCorporateSaleInfo)
}
