/*
 * Ties each of the seven DayOfWeek values to three string resources: a singular name, a plural
 * name and an abbreviation. The title extension in ChatInputDayOfWeekTitleKt finds an entry by
 * matching its dayOfWeek field, so every day needs an entry or that lookup throws, and a duplicate
 * entry would be hidden by the first match.
 */
package com.soldevik.support.chat.ui.items

import androidx.annotation.StringRes
import com.soldevik.support.R
import org.threeten.bp.DayOfWeek

/**
 * The three ids carry StringRes, so lint flags any non-string resource passed in.
 */
enum class ChatInputDayOfWeekTitle(
    val dayOfWeek: DayOfWeek,
    @StringRes val titleId: Int,
    @StringRes val pluralId: Int,
    @StringRes val abbreviationId: Int,
) {
    /**
     * Entries follow DayOfWeek order, Monday first, so MONDAY has ordinal 0 in both enums.
     */
    MONDAY(
        dayOfWeek = DayOfWeek.MONDAY,
        titleId = R.string.support_session_monday_label,
        pluralId = R.string.support_session_mondays_label,
        abbreviationId = R.string.support_session_monday_abbreviation
    ),
    TUESDAY(
        dayOfWeek = DayOfWeek.TUESDAY,
        titleId = R.string.support_session_tuesday_label,
        pluralId = R.string.support_session_tuesdays_label,
        abbreviationId = R.string.support_session_tuesday_abbreviation
    ),
    WEDNESDAY(
        dayOfWeek = DayOfWeek.WEDNESDAY,
        titleId = R.string.support_session_wednesday_label,
        pluralId = R.string.support_session_wednesdays_label,
        abbreviationId = R.string.support_session_wednesday_abbreviation
    ),
    THURSDAY(
        dayOfWeek = DayOfWeek.THURSDAY,
        titleId = R.string.support_session_thursday_label,
        pluralId = R.string.support_session_thursdays_label,
        abbreviationId = R.string.support_session_thursday_abbreviation
    ),
    FRIDAY(
        dayOfWeek = DayOfWeek.FRIDAY,
        titleId = R.string.support_session_friday_label,
        pluralId = R.string.support_session_fridays_label,
        abbreviationId = R.string.support_session_friday_abbreviation
    ),
    SATURDAY(
        dayOfWeek = DayOfWeek.SATURDAY,
        titleId = R.string.support_session_saturday_label,
        pluralId = R.string.support_session_saturdays_label,
        abbreviationId = R.string.support_session_saturday_abbreviation
    ),
    SUNDAY(
        dayOfWeek = DayOfWeek.SUNDAY,
        titleId = R.string.support_session_sunday_label,
        pluralId = R.string.support_session_sundays_label,
        abbreviationId = R.string.support_session_sunday_abbreviation
    ),
}
