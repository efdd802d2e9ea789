/*
 * SupportChatListIntent carrying one supportCaseId; equality compares that id.
 */
package com.soldevik.support.chatlist.arch.viewmodel

internal data class ClickSupportChat(val supportCaseId: String) : SupportChatListIntent()
