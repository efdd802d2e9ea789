/*
 * Checks city and country code lookups. CityModule's name provider resolves codes to compiled
 * string resources regardless of case, and unknown codes fall back to the upper-cased code. The
 * mappers match codes ignoring case but reject names and other code forms.
 */
package com.soldevik.city

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.di.city.CityModule
import com.soldevik.textresource.asString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val cityNameProvider = CityModule.providesCityNameProvider()

    @Test
    fun cityCodeGivesItsNameFromTheCompiledResources() {
        assertEquals("Athens", cityNameProvider.nameForCity("ath").asString(app))
        assertEquals("New York", cityNameProvider.nameForCity("NYC").asString(app))
        // Every City entry must resolve to a real resource name, because the fallback would equal
        // the upper-cased code.
        City.entries.forEach { city ->
            assertNotEquals(city.code.uppercase(), cityNameProvider.nameForCity(city.code).asString(app))
        }
    }

    @Test
    fun unknownCityCodeFallsBackToTheUpperCasedCode() {
        assertEquals(TextResource.fromText("XYZ"), cityNameProvider.nameForCity("xyz"))
    }

    @Test
    fun mappersMatchCodesIgnoringCase() {
        assertEquals(City.TEL_AVIV, CityMapper.fromCode("TlV"))
        assertNull(CityMapper.fromCode("tel aviv"))
        assertNull(CityMapper.fromCode(null))
        assertEquals(Country.GREECE, CountryMapper.fromIso3166alpha3("GRC"))
        // Only the three-letter country form matches; a two-letter code gives null.
        assertNull(CountryMapper.fromIso3166alpha3("gr"))
    }
}
