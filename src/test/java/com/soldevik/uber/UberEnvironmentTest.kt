/*
 * toUberEnvironment turns a settings string into an Uber SDK environment, ignoring case. An
 * unknown value such as "staging" throws a NullPointerException instead of falling back to a
 * default.
 */
package com.soldevik.uber

import com.uber.sdk.core.client.SessionConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class UberEnvironmentTest {

    @Test
    fun theSettingsValuePicksTheRideEnvironmentIgnoringCase() {
        assertEquals(SessionConfiguration.Environment.SANDBOX, "sandbox".toUberEnvironment())
        assertEquals(SessionConfiguration.Environment.PRODUCTION, "Production".toUberEnvironment())
        assertThrows(NullPointerException::class.java) { "staging".toUberEnvironment() }
    }
}
