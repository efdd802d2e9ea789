/*
 * Robolectric tests that resolve locale-dependent providers from the app under a US English
 * configuration. One test is overridden to British English. Measurement choice flips between
 * imperial and metric by locale, and list formatting follows US English.
 */
package com.soldevik.locale

import com.soldevik.androidversionprovider.AndroidVersionProviderImpl
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.di.listformatter.ListFormatterModule
import com.soldevik.guestapp.di.locale.LocaleModule
import com.soldevik.guestapp.di.localeprovider.LocaleProviderModule
import com.soldevik.locale.measure.MeasureFormatWidth
import com.soldevik.locale.measure.MeasureUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS")
class LocaleModuleTest {

    /**
     * JUnit creates a new instance per test, so app and localeProvider pick up that test's own
     * qualifiers, including the en-rGB override.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val localeProvider = LocaleProviderModule.provideLocaleProvider(app)

    @Test
    fun usUsersGetImperialMeasuresAndLocalisedLists() {
        // takeMeasurement returns its second argument for the US and its first for the UK, as the
        // two tests show.
        assertEquals("ft", LocaleModule.provideLocaleAppropriateResourceProvider(localeProvider).takeMeasurement("m", "ft"))
        assertEquals("5 ft", LocaleModule.provideMeasureFormatter(localeProvider).format(5, MeasureFormatWidth.SHORT, MeasureUnit.FOOT))
        val listFormatter = ListFormatterModule.provideBgListFormatter(app, AndroidVersionProviderImpl(), localeProvider)
        // The list mixes an Int with a string resource, which the formatter resolves to "Paris".
        // US English puts a comma before "and" when there are three items.
        assertEquals("1, Paris, and 3", listFormatter.format(listOf(1, TextResource.fromStringId(com.soldevik.city.R.string.city_name_paris), 3)))
    }

    @Test
    @Config(qualifiers = "en-rGB")
    fun ukUsersGetMetricMeasures() {
        assertEquals("m", LocaleModule.provideLocaleAppropriateResourceProvider(localeProvider).takeMeasurement("m", "ft"))
    }
}
