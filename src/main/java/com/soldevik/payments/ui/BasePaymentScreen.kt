/*
 * Shows a full-screen loading state: a regular-size progress spinner with a caption below it, both
 * centered, with the payment-processing string as the default caption.
 */
package com.soldevik.payments.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soldevik.designsystem.compose.progressbar.BgProgressIndicator
import com.soldevik.designsystem.compose.progressbar.BgProgressIndicatorSize
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.payments.R

@Composable
fun BasePaymentScreenContent(text: String? = stringResource(R.string.payment_processing)) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BgProgressIndicator(size = BgProgressIndicatorSize.Regular)
        // The 8 dp top padding separates the caption from the spinner above it.
        BgText(
            text = text ?: "",
            style = BgTheme.typography.body1,
            modifier = Modifier.padding(top = 8.dp)
        )
    }
}
