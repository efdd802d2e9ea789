/*
 * Maps a nullable date and timezone choice to display text.
 */
package com.soldevik.localizeddatetimeformatter

import org.threeten.bp.ZonedDateTime

interface LocalizedDateTimeFormatter {
    fun map(date: ZonedDateTime?, timezoneInfo: TimezoneInfo): LocalizedFormattedDateTime
}
