/*
 * Whether the error notice is hidden, or shown with its text and a retry-enabled flag.
 */
package com.soldevik.guestapp.features.movein.datetimeslotpicker.arch.viewmodel

import com.soldevik.core.platform.resources.TextResource

sealed class ErrorNoticeState {
    data object NotVisible : ErrorNoticeState()
    data class Visible(val text: TextResource, val shouldRetryBeEnabled: Boolean) : ErrorNoticeState()
}
