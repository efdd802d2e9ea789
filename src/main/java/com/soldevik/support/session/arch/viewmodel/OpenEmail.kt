/*
 * Internal SupportSessionUIEvent holding one email string, with generated value-based equality.
 */
package com.soldevik.support.session.arch.viewmodel

internal data class OpenEmail(val email: String) : SupportSessionUIEvent()
