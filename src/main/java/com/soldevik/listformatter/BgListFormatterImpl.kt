/*
 * Joins a list into one display string: TextResource items are resolved via the application, then
 * ICU formats them for the current locale, or a plain comma join is used before Android O.
 */
package com.soldevik.listformatter

import android.app.Application
import android.icu.text.ListFormatter
import android.os.Build
import com.soldevik.androidversionprovider.AndroidVersionProvider
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.localeprovider.LocaleProvider
import com.soldevik.textresource.asString

class BgListFormatterImpl(
    private val application: Application,
    private val androidVersionProvider: AndroidVersionProvider,
    private val localeProvider: LocaleProvider
) : BgListFormatter {
    override fun <T> format(items: List<T>): String {
        // Only TextResource items are resolved to strings; all others pass through unchanged.
        val convertedList = items.map { item ->
            when (item) {
                is TextResource -> item.asString(application)
                else -> item
            }
        }
        // android.icu.text.ListFormatter is only available from API 26 (O).
        return if (androidVersionProvider.currentAndroidVersion() >= Build.VERSION_CODES.O) {
            ListFormatter.getInstance(localeProvider.currentLocale).format(convertedList)
        } else {
            convertedList.joinToString(", ")
        }
    }
}
