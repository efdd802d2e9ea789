/*
 * Checks the build-config provider against a SharedPreferences-backed encrypted cache. It first
 * checks the values compiled into the test build, then that overrides written by
 * settingsPointingAt persist in that cache. A second provider built on the same cache sees the
 * override, while untouched keys keep their compiled values.
 */
package com.soldevik.buildconfigprovider

import android.content.Context
import com.soldevik.cache.EncryptedPreferencesCache
import com.soldevik.cache.PreferencesCacheImp
import com.soldevik.guestapp.di.buildconfigprovider.BuildConfigProviderModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BuildConfigProviderTest {

    private val cache = EncryptedPreferencesCache(
        PreferencesCacheImp(RuntimeEnvironment.getApplication().getSharedPreferences("cache-enc", Context.MODE_PRIVATE))
    )

    @Test
    fun theProviderReadsTheCompiledSettings() {
        val module = BuildConfigProviderModule
        val settings = module.provideBuildConfigProvider(
            cache, module.provideBuildConfigReader(), module.provideBuildConfigWriter()
        )

        // These expected values are the ones compiled into the test build, since nothing is
        // overridden in this test.
        assertEquals("http://127.0.0.1:18080/", settings[BuildConfigStringFieldKey.GuestAppApi])
        assertEquals("guestapp", settings[BuildConfigStringFieldKey.GuestAppSignInDeepLinkScheme])
        assertEquals("/app/move-in", settings[BuildConfigStringFieldKey.MoveInPath])
        assertEquals("us-east-1", settings[BuildConfigStringFieldKey.S3Region])
        assertEquals(1001L, settings[BuildConfigLongFieldKey.ZendeskBookingCodeField])
        assertTrue(settings[BuildConfigBooleanFieldKey.IsDebug])
    }

    @Test
    fun anOverriddenValueIsStoredAndTheOthersKeepTheirCompiledValues() {
        settingsPointingAt("http://127.0.0.1:4321/", cache)

        // This is a new provider over the same cache, so the override must come from what the
        // cache stored, not from the instance settingsPointingAt returned.
        val settings = MutableBuildConfigProviderImpl(cache, BuildConfigReader(), BuildConfigWriter())
        assertEquals("http://127.0.0.1:4321/", settings[BuildConfigStringFieldKey.GuestAppApi])
        assertEquals("/app/inbox", settings[BuildConfigStringFieldKey.InboxPath])
    }
}
