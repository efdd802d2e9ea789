/*
 * Holds two shared composable lambdas for the payment screen: the first draws
 * BasePaymentScreenContent, and the second draws that same lambda inside BgTheme.
 */
package com.soldevik.payments.providers.plaid.ui

import androidx.compose.runtime.Composable
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.payments.ui.BasePaymentScreenContent

// Shared composable content of the Plaid payment screen.
object ComposableSingletonsPlaidPaymentFragmentKt {

    internal val `lambda-1`: @Composable () -> Unit = {
        BasePaymentScreenContent()
    }

    internal val `lambda-2`: @Composable () -> Unit = {
        BgTheme(content = `lambda-1`)
    }
}
