/*
 * Returned from a disposable effect. When the effect leaves composition or restarts, it sets the
 * status and navigation bar colors back to transparent.
 */
package com.soldevik.paymenttimeline.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController

class PaymentTimelineSystemBarsDisposable(
    private val systemUiController: SystemUiController
) : DisposableEffectResult {
  override fun dispose() {
    systemUiController.setSystemBarsColor(color= Color.Transparent)
  }
}
