/*
 * Payload-free singleton SupportSessionUIEvent; as a data object it gets a readable toString.
 */
package com.soldevik.support.session.arch.viewmodel

internal data object NavigateUp : SupportSessionUIEvent()
