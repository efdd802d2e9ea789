/*
 * Resolves the zone to format in: the device default for SameTimezone, else the property's zone.
 */
@file:JvmName("TimezoneInfoKt")

package com.soldevik.localizeddatetimeformatter

import java.util.TimeZone

fun TimezoneInfo.getPropertyTimeZone(): TimeZone =
    when (this) {
        TimezoneInfo.SameTimezone -> TimeZone.getDefault()
        is TimezoneInfo.DifferentTimezone -> propertyTimezone
    }
