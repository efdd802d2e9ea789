/*
 * Holds a single shared composable lambda that draws GooglePayMark for PaymentMethodsScreen.
 */
package com.soldevik.payments.methods.ui

import androidx.compose.runtime.Composable
import com.soldevik.payments.providers.googlepay.ui.GooglePayMark

object ComposableSingletons {

    object PaymentMethodsScreen {

        internal val lambda_1: @Composable () -> Unit = {
            GooglePayMark()
        }
    }
}
