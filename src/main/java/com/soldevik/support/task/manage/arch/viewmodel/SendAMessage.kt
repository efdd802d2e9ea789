/*
 * ManageTaskIntent subtype holding the support case id as a string.
 */
package com.soldevik.support.task.manage.arch.viewmodel

data class SendAMessage(val supportCaseId: String) : ManageTaskIntent()
