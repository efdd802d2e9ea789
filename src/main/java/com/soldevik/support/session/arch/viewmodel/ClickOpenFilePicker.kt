/*
 * Field-free intent declared as an object, unlike payload-carrying intents such as
 * AttachSelectedFiles.
 */
package com.soldevik.support.session.arch.viewmodel

internal object ClickOpenFilePicker : SupportSessionIntent()
