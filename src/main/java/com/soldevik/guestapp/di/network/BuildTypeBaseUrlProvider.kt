/*
 * Supplies both URLs from build configuration string fields, so each build can point at its own
 * hosts.
 */
package com.soldevik.guestapp.di.network

import com.soldevik.buildconfigprovider.BuildConfigProvider
import com.soldevik.buildconfigprovider.BuildConfigStringFieldKey

/**
 * baseUrl and googleApisUrl vary with build config.
 */
class BuildTypeBaseUrlProvider(buildConfigProvider: BuildConfigProvider) :
    BaseUrlProvider {
    /**
     * Both values are read once, when the object is constructed.
     */
    override val baseUrl =
        buildConfigProvider.get(key = BuildConfigStringFieldKey.GuestAppApi)
    override val googleApisUrl =
        buildConfigProvider.get(key = BuildConfigStringFieldKey.GoogleApisUrl)
}
