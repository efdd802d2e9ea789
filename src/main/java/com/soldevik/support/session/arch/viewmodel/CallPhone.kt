/*
 * A SupportSessionUIEvent, not an intent, that holds one phone number as a String.
 */
package com.soldevik.support.session.arch.viewmodel

internal data class CallPhone(val phone: String) : SupportSessionUIEvent()
