/*
 * Singleton key that labels add-payment-method results passed between view models.
 */
package com.soldevik.payments.models

import com.soldevik.viewmodel.InternalViewModelCommunicator

object AddPaymentMethodResultKey: InternalViewModelCommunicator.Key
