package com.soldevik.buildconfigprovider

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

/**
 * Every endpoint and key the app reads. The compiled values ship as the resource
 * bg_build_config.json, in the form BgBuildConfigJsonAdapter reads. The properties are vars so
 * that BuildConfigWriter can override them on a given config.
 */
@JsonClass(generateAdapter = true)
data class BgBuildConfig(
    var guestAppApi: String,
    var zendeskDomainUrl: String,
    var zendeskApplicationId: String,
    var zendeskOAuthClientId: String,
    var zendeskBookingCodeField: Long,
    var zendeskIsVisibleField: Long,
    var cognitoPoolId: String,
    var cognitoRegion: String,
    @Json(name = "s3") var s3Region: String,
    var bitlyAppId: String,
    var bitlyShortUrl: String,
    var websiteUrl: String,
    var certificateTransparencyDomain: String,
    var deepLinkHost: String,
    var moveInPath: String,
    var overallFeedbackPath: String,
    var guestAppSignInDeepLinkScheme: String,
    var googleServerClientId: String,
    var isDebug: Boolean,
    var isEmployeeDebug: Boolean,
    var fileProviderAuthority: String,
    var guestAppCdnUrl: String,
    var googlePayEnvironment: String,
    var datadogEnvironment: String,
    var logcatLogsEnabled: Boolean,
    var datadogLogsEnabled: Boolean,
    var areDevToolsEnabled: Boolean,
    var launchAppPath: String,
    var moveInVideosPath: String,
    var landingPath: String,
    var amenitiesPath: String,
    var propertyDetailsPath: String,
    var supportPath: String,
    var inboxPath: String,
    var moveInFeedbackPath: String,
    var npsPath: String,
    var cleaningPromoPath: String,
    var uberClientId: String,
    var uberClientSecret: String,
    var uberEnviroment: String,
    var googleApisUrl: String) {
    companion object {
        /**
         * Reads the compiled values anew on each call, so each caller gets its own config.
         */
        fun withCompiledValues(): BgBuildConfig {
            val json = BgBuildConfig::class.java.getResourceAsStream("/bg_build_config.json")!!
                .use { it.readBytes().decodeToString() }
            return BgBuildConfigJsonAdapter(Moshi.Builder().build()).fromJson(json)!!
        }
    }
}
