/*
 * Intent that carries one threeten-bp DayOfWeek and extends SupportSessionIntent, not
 * SupportSessionUIEvent.
 */
package com.soldevik.support.session.arch.viewmodel

import org.threeten.bp.DayOfWeek

data class ToggleDay(val dayOfWeek: DayOfWeek) : SupportSessionIntent()
