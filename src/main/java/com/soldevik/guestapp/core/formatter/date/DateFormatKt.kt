/*
 * Builds a formatter straight from the raw pattern, ignoring the localizedAble flag.
 */
@file:JvmName("DateFormatKt")

package com.soldevik.guestapp.core.formatter.date

import org.threeten.bp.format.DateTimeFormatter

val DateFormat.asLocalDateFormatter: DateTimeFormatter
    get() = DateTimeFormatter.ofPattern(pattern)
