/*
 * One-shot event telling the screen the reschedule request succeeded.
 */
package com.soldevik.support.task.reschedule.arch.viewmodel

data object ShowSuccessfulRequest : RescheduleTaskUIEvent()
