/*
 * A UI event that asks for navigation to the chat of one support case.
 */
package com.soldevik.support.cleaning.list.arch.viewmodel

data class NavigateToChat(
    val supportCaseId: String,
): CleaningListUIEvent()
