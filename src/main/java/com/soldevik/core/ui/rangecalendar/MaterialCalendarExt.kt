/*
 * Creates a headerless MaterialCalendar around a selector pre-set to the given day, month and
 * year, and adds it to the container. The selector is returned so listeners can be attached.
 * commit() is asynchronous, so the fragment may not be attached yet when this returns.
 */
package com.soldevik.core.ui.rangecalendar

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialCalendar
import com.soldevik.designsystem.R

private const val TAG = "MaterialCalendarFragment"

fun FragmentManager.addFullScreenMaterialCalendar(
    @IdRes containerViewId: Int,
    day: Int = 0,
    month: Int = 0,
    year: Int = 0,
    calendarConstraints: CalendarConstraints
): SelectFromRangeDateSelector {
    val selector = SelectFromRangeDateSelector(day, month, year)
    val calendar = MaterialCalendar.newInstance(
        selector,
        R.style.Widget_BG_DatePicker_NoHeader,
        calendarConstraints
    )
    beginTransaction()
        .add(containerViewId, calendar, TAG)
        .commit()
    return selector
}
