/*
 * UI event carrying snackbar text as a TextResource plus the SnackbarStyle used to show it.
 */
package com.soldevik.support.chat.arch.viewmodel

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.snackbar.SnackbarStyle

data class ShowSnackBar(
    val text: TextResource,
    val style: SnackbarStyle,
) : SupportChatUIEvent()
