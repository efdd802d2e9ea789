/*
 * One-shot UI event, emitted after a successful reschedule, asking the screen to return to the
 * task sheet.
 */
package com.soldevik.support.task.reschedule.arch.viewmodel

data object NavigateBackToTaskSheet : RescheduleTaskUIEvent()
