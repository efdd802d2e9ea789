/*
 * Internal SupportSessionUIEvent holding a file uri as a plain string.
 */
package com.soldevik.support.session.arch.viewmodel

internal data class PreviewFile(val uri: String) : SupportSessionUIEvent()
