/*
 * Formats an inbox item's creation time for the details screen. It formats the date and the time
 * separately, each in the provider's current timezone, and joins them.
 */
package com.soldevik.inbox.base

import com.soldevik.guestapp.core.formatter.date.DateFormat
import com.soldevik.guestapp.core.formatter.date.DateFormatter
import com.soldevik.guestapp.core.formatter.time.TimeFormatter
import com.soldevik.inbox.models.InboxItem
import com.soldevik.timezone.TimezoneProvider

internal class InboxDetailsDateTimeFormatterImpl(
    private val dateFormatter: DateFormatter,
    private val timeFormatter: TimeFormatter,
    private val timezoneProvider: TimezoneProvider
) : InboxDetailsDateTimeFormatter {

    override fun formatDateTime(inboxItem: InboxItem): String {
        val date = dateFormatter.formatDate(
            inboxItem.createdAt,
            DateFormat.SHORT_NAME_DAY_WITH_NUMBER_SHORT_MONTH_LONG_YEAR,
            timezoneProvider.currentTimezone
        )
        val time = timeFormatter.formatTime(inboxItem.createdAt, timezoneProvider.currentTimezone)
        // A single space separates the two parts. currentTimezone is read once for the date and
        // again for the time.
        return "$date $time"
    }
}
