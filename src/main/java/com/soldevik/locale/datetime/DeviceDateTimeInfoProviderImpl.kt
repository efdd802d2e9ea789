/*
 * Adapts Android's DateFormat: patterns follow LocaleProvider's locale, and the 24-hour flag comes
 * from the device setting.
 */
package com.soldevik.locale.datetime

import android.content.Context
import android.text.format.DateFormat
import com.soldevik.localeprovider.LocaleProvider

class DeviceDateTimeInfoProviderImpl(
    private val context: Context,
    private val localeProvider: LocaleProvider
) : DeviceDateTimeInfoProvider {

    override fun getPatternFor(skeleton: String): String =
        DateFormat.getBestDateTimePattern(localeProvider.currentLocale, skeleton)

    /**
     * A getter, so each read picks up the current device setting.
     */
    override val hasUser24HourFormat: Boolean
        get() = DateFormat.is24HourFormat(context)
}
