/*
 * Intent that builds the manage-task action list; its flag can hide the message row.
 */
package com.soldevik.support.task.manage.arch.viewmodel

internal data class LoadData(
    val supportCaseId: String,
    val taskId: String,
    val isSupportChatOnBackStack: Boolean
) : ManageTaskIntent()
