/*
 * Intent naming one selected attachment to remove from the selected attachments.
 */
package com.soldevik.support.chat.arch.viewmodel

import com.soldevik.support.session.arch.viewmodel.SelectedAttachment

data class RemoveSelectedAttachment(
    val attachment: SelectedAttachment
) : SupportChatIntent()
