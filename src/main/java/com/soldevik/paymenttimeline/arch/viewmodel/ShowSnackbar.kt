/*
 * UI event asking the screen to show this text in a snackbar.
 */
package com.soldevik.paymenttimeline.arch.viewmodel

import com.soldevik.core.platform.resources.TextResource

data class ShowSnackbar(
    val message: TextResource
) : PaymentTimelineUIEvent()
