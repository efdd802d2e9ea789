/*
 * A singleton intent that asks for the task to be cancelled.
 */
package com.soldevik.support.task.cancel.arch.viewmodel

import androidx.compose.runtime.Stable

@Stable
internal data object CancelTask : CancelTaskIntent()
