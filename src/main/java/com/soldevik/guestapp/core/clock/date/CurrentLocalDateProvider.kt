/*
 * Interface that exposes the current local date, so implementations decide which clock to use.
 */
package com.soldevik.guestapp.core.clock.date

import org.threeten.bp.LocalDate

interface CurrentLocalDateProvider {

    val currentLocalDate: LocalDate
}
