/*
 * SupportChatListIntent carrying a list of ids; equality compares list contents.
 */
package com.soldevik.support.chatlist.arch.viewmodel

internal data class LoadData(
    val idsToHighlight: List<String>
) : SupportChatListIntent()
