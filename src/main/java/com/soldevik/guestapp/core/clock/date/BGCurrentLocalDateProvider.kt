/*
 * Reads today's date from the system clock in the default zone on every access.
 */
package com.soldevik.guestapp.core.clock.date

import org.threeten.bp.LocalDate

object BGCurrentLocalDateProvider : CurrentLocalDateProvider {

    override val currentLocalDate: LocalDate
        get() = LocalDate.now()
}
