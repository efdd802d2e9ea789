/*
 * Holds the timeline state and five click handlers so that a later no-argument composable call can
 * draw the pager.
 */
package com.soldevik.paymenttimeline.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.soldevik.paymenttimeline.arch.viewmodel.PaymentTimelineState
import com.soldevik.paymenttimeline.arch.viewmodel.PaymentTimelineTab
import com.soldevik.paymenttimeline.ui.items.PaymentButtonType

private class PaymentTimelinePagerLambda(
    private val state: PaymentTimelineState,
    private val onClickTab: (PaymentTimelineTab) -> Unit,
    private val onClickFaq: () -> Unit,
    private val onClickPaymentItem: (String, PaymentButtonType?) -> Unit,
    private val onClickPayInstallment: (String) -> Unit,
    private val onClickInvoices: (String) -> Unit
) {
  @Composable
  operator fun invoke() {
    // The pager fills all available space. The state and every handler are passed on exactly as
    // they were captured, so a changed handler takes effect only through a new instance.
    PaymentTimelinePager(modifier=Modifier.fillMaxSize(), state=state, onClickTab=onClickTab, onClickFaq=onClickFaq, onClickPaymentItem=onClickPaymentItem, onClickPayInstallment=onClickPayInstallment, onClickInvoices=onClickInvoices)
  }
}
