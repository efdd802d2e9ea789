/*
 * Support chat intent to load data; the case id may be null.
 */
package com.soldevik.support.chat.arch.viewmodel

data class LoadData(val supportCaseId: String?) : SupportChatIntent()
