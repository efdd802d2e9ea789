/*
 * Sealed base for cancel-task intents, so every subclass must share this package and module.
 */
package com.soldevik.support.task.cancel.arch.viewmodel

import androidx.compose.runtime.Stable

@Stable
sealed class CancelTaskIntent
