/*
 * Sealed base for one-shot events the reschedule view model sends to the screen.
 */
package com.soldevik.support.task.reschedule.arch.viewmodel

sealed class RescheduleTaskUIEvent
