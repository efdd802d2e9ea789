/*
 * Internal SupportSessionUIEvent carrying a list of support case id strings, compared by value.
 */
package com.soldevik.support.session.arch.viewmodel

internal data class NavigateToSupportChatList(val supportCaseIds: List<String>) : SupportSessionUIEvent()
