/*
 * Intent that carries one timeslot, identified only by a plain string.
 */
package com.soldevik.support.session.arch.viewmodel

data class ToggleTimeslot(val timeslot: String) : SupportSessionIntent()
