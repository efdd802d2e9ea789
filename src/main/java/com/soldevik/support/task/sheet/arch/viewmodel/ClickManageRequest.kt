/*
 * Singleton TaskSheetIntent with no fields, so every reference to it compares equal.
 */
package com.soldevik.support.task.sheet.arch.viewmodel

data object ClickManageRequest : TaskSheetIntent()
