/*
 * SupportChatListUIEvent holding a string resource id that lint checks.
 */
package com.soldevik.support.chatlist.arch.viewmodel

import androidx.annotation.StringRes

internal data class ShowChatCreatedSnackbar(
    @StringRes val textResource: Int
) : SupportChatListUIEvent()
