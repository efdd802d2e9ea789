/*
 * Exposes the current moment both in the default zone and in UTC.
 */
package com.soldevik.guestapp.core.clock.date

import org.threeten.bp.ZonedDateTime

interface CurrentZonedDateTimeProvider {

    val currentZonedDateTime: ZonedDateTime

    val currentDateTimeUtc: ZonedDateTime
}
