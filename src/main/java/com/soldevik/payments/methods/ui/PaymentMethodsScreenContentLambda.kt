/*
 * Holds every argument of one paymentMethodsScreenContent call, so the same call can be run again
 * later when given only a Composer and a changed value.
 */
package com.soldevik.payments.methods.ui

import androidx.compose.runtime.Composer
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.methods.models.WalletBrand
import com.soldevik.payments.methods.PaymentMethod
import com.soldevik.payments.methods.arch.viewmodel.PaymentMethodsState

/**
 * The three masks are stored as given and forwarded unchanged. Here onAddPaymentMethodClick takes
 * a nullable PaymentProvider, unlike the row-level callback.
 */
class PaymentMethodsScreenContentLambda(private val state: PaymentMethodsState, private val onAction1: () -> Unit, private val onSelectPaymentMethod: (PaymentMethod) -> Unit, private val onDeletePaymentMethod: (PaymentMethod) -> Unit, private val onSelectWallet: (WalletBrand) -> Unit, private val onSelectNonSavedPaymentMethod: () -> Unit, private val onDeleteNonSavedPaymentMethod: () -> Unit, private val onAddPaymentMethodClick: (PaymentMethodType, PaymentProvider?) -> Unit, private val onAction8: () -> Unit, private val onAction9: () -> Unit, private val onAction10: () -> Unit, private val mask: Int, private val `mask1`: Int, private val `mask2`: Int) :
        Function2<Composer, Int, Any> {
  /**
   * Arguments go out in constructor order, then composer and changed. The call's result is
   * returned as Any.
   */
  override fun invoke(composer: Composer, changed: Int): Any = paymentMethodsScreenContent(state, onAction1, onSelectPaymentMethod, onDeletePaymentMethod, onSelectWallet, onSelectNonSavedPaymentMethod, onDeleteNonSavedPaymentMethod, onAddPaymentMethodClick, onAction8, onAction9, onAction10, mask, `mask1`,
          `mask2`, composer, changed)
}
