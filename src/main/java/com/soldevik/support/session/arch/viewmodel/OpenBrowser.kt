/*
 * Internal SupportSessionUIEvent holding one link string, with generated value-based equality.
 */
package com.soldevik.support.session.arch.viewmodel

internal data class OpenBrowser(val link: String) : SupportSessionUIEvent()
