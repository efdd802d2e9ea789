package com.soldevik.buildconfigprovider

import com.soldevik.guestapp.core.platform.cache.EncryptedCache
import com.soldevik.guestapp.core.platform.cache.Key

/**
 * Test helper: the app's settings as a MutableBuildConfigProvider over [cache], seeded with the
 * compiled values and with guest_app_api, google_apis_url and the Zendesk domain (which it also serves) pointing at
 * [backendUrl] (a started stubs/backend `Backend`'s `url()`). Hand it to whatever takes a BuildConfigProvider, e.g.
 * BuildTypeBaseUrlProvider.
 */
fun settingsPointingAt(backendUrl: String, cache: EncryptedCache): MutableBuildConfigProvider {
    cache.add(Key.OverridedBuildConfig, BgBuildConfig.withCompiledValues())
    return MutableBuildConfigProviderImpl(cache, BuildConfigReader(), BuildConfigWriter()).apply {
        set(BuildConfigStringFieldKey.GuestAppApi, backendUrl)
        set(BuildConfigStringFieldKey.GoogleApisUrl, backendUrl)
        set(BuildConfigStringFieldKey.ZendeskDomainUrl, backendUrl + "zendesk")
    }
}
