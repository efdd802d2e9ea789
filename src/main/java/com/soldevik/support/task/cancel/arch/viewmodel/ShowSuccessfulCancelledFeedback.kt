/*
 * Single-instance UI event signalling that a task cancellation succeeded.
 */
package com.soldevik.support.task.cancel.arch.viewmodel

data object ShowSuccessfulCancelledFeedback : CancelTaskUIEvent()
