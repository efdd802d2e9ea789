/*
 * ManageTaskUIEvent subtype holding only the support case id string.
 */
package com.soldevik.support.task.manage.arch.viewmodel

data class NavigateToChat(val supportCaseId: String) : ManageTaskUIEvent()
