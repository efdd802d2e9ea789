/*
 * Internal SupportSessionUIEvent holding an image uri as a plain string.
 */
package com.soldevik.support.session.arch.viewmodel

internal data class PreviewImage(val uri: String) : SupportSessionUIEvent()
