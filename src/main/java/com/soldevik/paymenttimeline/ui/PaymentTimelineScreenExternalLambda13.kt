/*
 * Holds every argument for paymentTimelineScreen plus a flags value. When invoked, it calls that
 * function again with them, adding the Composer and change bits that the caller supplies.
 */
package com.soldevik.paymenttimeline.ui

import androidx.compose.runtime.Composer
import com.soldevik.paymenttimeline.arch.viewmodel.PaymentTimelineTab
import com.soldevik.paymenttimeline.arch.viewmodel.PaymentTimelineViewModel
import com.soldevik.paymenttimeline.ui.items.PaymentButtonType

// Restart lambda: re-runs the screen with its captured arguments on recomposition.
class PaymentTimelineScreenExternalLambda13(
    private val onClickFaq: () -> Unit,
    private val onClickTab: (PaymentTimelineTab) -> Unit,
    private val onClickPaymentItem: (String, PaymentButtonType) -> Unit,
    private val onClickPayInstallment: (String) -> Unit,
    private val onClickInvoices: (String) -> Unit,
    private val onClickArg5: (String?) -> Unit,
    private val onClickArg6: (String) -> Unit,
    private val model: PaymentTimelineViewModel,
    private val flags: Int
) : Function2<Composer, Int, Unit> {
  /**
   * Only changed and the composer come from the caller; the seven handlers, model and flags are
   * fixed for each instance.
   */
  override operator fun invoke(composer: Composer, changed: Int) {
    // The order here must match paymentTimelineScreen's parameters. Several handlers share the
    // (String) -> Unit type, so a swap would still compile but send clicks to the wrong handler.
    paymentTimelineScreen(onClickFaq, onClickTab, onClickPaymentItem, onClickPayInstallment, onClickInvoices, onClickArg5, onClickArg6, model, flags, composer, changed)
  }
}
