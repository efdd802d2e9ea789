package com.soldevik.guestapp.di.network

import com.soldevik.buildconfigprovider.BuildConfigProvider
import com.soldevik.buildconfigprovider.BuildConfigStringFieldKey

/**
 * baseUrl varies with build config; googleApisUrl is the same for every build.
 */
class BuildTypeBaseUrlProvider(buildConfigProvider: BuildConfigProvider) :
    BaseUrlProvider {
    override val baseUrl =
        buildConfigProvider.get(key = BuildConfigStringFieldKey.GuestAppApi)
    override val googleApisUrl =
        "https://maps.googleapis.com"
}
