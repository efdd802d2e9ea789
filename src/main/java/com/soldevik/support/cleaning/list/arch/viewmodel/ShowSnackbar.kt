/*
 * A UI event that shows a snackbar, with the message text given as a string resource id.
 */
package com.soldevik.support.cleaning.list.arch.viewmodel

import androidx.annotation.StringRes

data class ShowSnackbar(
    @StringRes val messageId: Int,
): CleaningListUIEvent()
