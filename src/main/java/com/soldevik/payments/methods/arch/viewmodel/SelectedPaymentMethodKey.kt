/*
 * Stateless singleton used as an InternalViewModelCommunicator.Key; its identity is its only
 * content.
 */
package com.soldevik.payments.methods.arch.viewmodel

import com.soldevik.viewmodel.InternalViewModelCommunicator

object SelectedPaymentMethodKey : InternalViewModelCommunicator.Key
