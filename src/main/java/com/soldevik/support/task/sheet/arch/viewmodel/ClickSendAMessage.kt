/*
 * Another field-less TaskSheetIntent case, held as a single data object instance.
 */
package com.soldevik.support.task.sheet.arch.viewmodel

data object ClickSendAMessage : TaskSheetIntent()
