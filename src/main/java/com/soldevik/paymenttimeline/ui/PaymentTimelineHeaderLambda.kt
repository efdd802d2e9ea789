/*
 * Holds one PaymentTimelineState and, when invoked as a composable, draws the header from that
 * state's header items and corporate-sale flag.
 */
package com.soldevik.paymenttimeline.ui

import androidx.compose.runtime.Composable
import com.soldevik.paymenttimeline.arch.viewmodel.PaymentTimelineState

private class PaymentTimelineHeaderLambda(
    private val state: PaymentTimelineState
) {
  @Composable
  operator fun invoke() {
    PaymentTimelineHeader(items=state.headerItems, showCorporateSaleInfo=state.showCorporateSaleInfo)
  }
}
