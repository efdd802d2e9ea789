/*
 * Sealed base for intents, so subclasses must share this package and module, keeping
 * when-expressions exhaustive.
 */
package com.soldevik.support.task.sheet.arch.viewmodel

sealed class TaskSheetIntent()
