/*
 * Payload-free singleton SupportSessionIntent, visible outside this module, unlike the internal
 * events.
 */
package com.soldevik.support.session.arch.viewmodel

data object OpenNewSession : SupportSessionIntent()
