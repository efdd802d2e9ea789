/*
 * Stateless singleton that implements InternalViewModelCommunicator.Key and adds no members of its
 * own.
 */
package com.soldevik.payments.models

import com.soldevik.viewmodel.InternalViewModelCommunicator

object PaymentResultKey : InternalViewModelCommunicator.Key
