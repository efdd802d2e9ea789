/*
 * Support chat intent carrying the picked file results to attach.
 */
package com.soldevik.support.chat.arch.viewmodel

import com.soldevik.support.session.arch.viewmodel.FileResult

data class AttachSelectedFiles(val fileResults: List<FileResult>) : SupportChatIntent()
