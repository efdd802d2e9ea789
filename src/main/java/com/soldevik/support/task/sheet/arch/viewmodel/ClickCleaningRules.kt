/*
 * Payload-free intent; as a data object it has one shared instance and a readable toString.
 */
package com.soldevik.support.task.sheet.arch.viewmodel

data object ClickCleaningRules : TaskSheetIntent()
