/*
 * ManageTaskIntent subtype holding the id of one task.
 */
package com.soldevik.support.task.manage.arch.viewmodel

data class RescheduleTask(val taskId: String) : ManageTaskIntent()
