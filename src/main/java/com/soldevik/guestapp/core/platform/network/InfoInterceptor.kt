/*
 * Adds device, app and locale headers to every outgoing OkHttp request before passing it on down
 * the chain.
 */
package com.soldevik.guestapp.core.platform.network

import com.soldevik.deviceinfo.DeviceInfoProvider
import com.soldevik.localeprovider.LocaleProvider
import okhttp3.Interceptor
import okhttp3.Response

class InfoInterceptor(
    private val deviceInfoProvider: DeviceInfoProvider,
    private val localeProvider: LocaleProvider,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any existing value with the same name, so these override headers set
        // earlier; providers are read on every request, so a locale change applies to the next
        // call.
        val request = chain.request().newBuilder()
            .header("X-OS-Version", deviceInfoProvider.osVersion)
            .header("X-Device-Model", deviceInfoProvider.deviceName)
            .header("X-App-Version", "2.50.0")
            .header("X-App-Build-Number", "1563534426")
            .header("User-Agent", "Blueground-GA-Android")
            .header("Accept-Language", localeProvider.languageLocale.toLanguageTag())
            .build()
        return chain.proceed(request)
    }
}
