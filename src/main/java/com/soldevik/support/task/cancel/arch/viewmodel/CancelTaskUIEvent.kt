/*
 * Sealed base for cancel-task UI events, a hierarchy separate from the intents and the state.
 */
package com.soldevik.support.task.cancel.arch.viewmodel

import androidx.compose.runtime.Stable

@Stable
sealed class CancelTaskUIEvent
