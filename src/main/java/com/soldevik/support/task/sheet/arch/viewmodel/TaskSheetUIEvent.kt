/*
 * Sealed base for UI events; subclasses must stay in this package and module.
 */
package com.soldevik.support.task.sheet.arch.viewmodel

sealed class TaskSheetUIEvent()
