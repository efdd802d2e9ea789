/*
 * Maps each typed key to the matching BgBuildConfig property, with one read overload per value
 * type. Callers pass in the BgBuildConfig to read from, either the compiled one or the cached
 * override, so one mapping serves both providers. Each when is an expression over a sealed key
 * class with no else branch, so it must cover every key object. Adding a key without adding its
 * branch therefore stops the build rather than failing at runtime.
 */
package com.soldevik.buildconfigprovider

/**
 * The class is public, but its read overloads are internal, so only code in this module can call
 * them.
 */
class BuildConfigReader {
    /**
     * String lookup: the result is whatever the passed-in config holds, with no fallback or
     * validation, so an empty value comes back as it is.
     */
    internal fun read(
        bgBuildConfig: BgBuildConfig,
        key: BuildConfigStringFieldKey,
    ): String = when (key) {
        // Branch order has no effect, because each key object matches exactly one branch.
        BuildConfigStringFieldKey.AmenitiesPath -> bgBuildConfig.amenitiesPath
        BuildConfigStringFieldKey.BitlyAppId -> bgBuildConfig.bitlyAppId
        BuildConfigStringFieldKey.BitlyShortUrl -> bgBuildConfig.bitlyShortUrl
        BuildConfigStringFieldKey.CertificateTransparencyDomain -> bgBuildConfig.certificateTransparencyDomain
        BuildConfigStringFieldKey.CleaningPromoPath -> bgBuildConfig.cleaningPromoPath
        BuildConfigStringFieldKey.CognitoPoolId -> bgBuildConfig.cognitoPoolId
        BuildConfigStringFieldKey.CognitoRegion -> bgBuildConfig.cognitoRegion
        BuildConfigStringFieldKey.GooglePayEnvironment -> bgBuildConfig.googlePayEnvironment
        BuildConfigStringFieldKey.DatadogEnvironment -> bgBuildConfig.datadogEnvironment
        BuildConfigStringFieldKey.DeepLinkHost -> bgBuildConfig.deepLinkHost
        BuildConfigStringFieldKey.FileProviderAuthority -> bgBuildConfig.fileProviderAuthority
        BuildConfigStringFieldKey.GoogleServerClientId -> bgBuildConfig.googleServerClientId
        BuildConfigStringFieldKey.GoogleApisUrl -> bgBuildConfig.googleApisUrl
        BuildConfigStringFieldKey.GuestAppApi -> bgBuildConfig.guestAppApi
        BuildConfigStringFieldKey.GuestAppCdnUrl -> bgBuildConfig.guestAppCdnUrl
        BuildConfigStringFieldKey.GuestAppSignInDeepLinkScheme -> bgBuildConfig.guestAppSignInDeepLinkScheme
        BuildConfigStringFieldKey.InboxPath -> bgBuildConfig.inboxPath
        BuildConfigStringFieldKey.LandingPath -> bgBuildConfig.landingPath
        BuildConfigStringFieldKey.LaunchAppPath -> bgBuildConfig.launchAppPath
        BuildConfigStringFieldKey.MoveInFeedbackPath -> bgBuildConfig.moveInFeedbackPath
        BuildConfigStringFieldKey.MoveInPath -> bgBuildConfig.moveInPath
        BuildConfigStringFieldKey.MoveInVideosPath -> bgBuildConfig.moveInVideosPath
        BuildConfigStringFieldKey.NpsPath -> bgBuildConfig.npsPath
        BuildConfigStringFieldKey.OverallFeedbackPath -> bgBuildConfig.overallFeedbackPath
        BuildConfigStringFieldKey.PropertyDetailsPath -> bgBuildConfig.propertyDetailsPath
        BuildConfigStringFieldKey.S3Region -> bgBuildConfig.s3Region
        BuildConfigStringFieldKey.SupportPath -> bgBuildConfig.supportPath
        BuildConfigStringFieldKey.WebsiteUrl -> bgBuildConfig.websiteUrl
        BuildConfigStringFieldKey.ZendeskApplicationId -> bgBuildConfig.zendeskApplicationId
        BuildConfigStringFieldKey.ZendeskDomainUrl -> bgBuildConfig.zendeskDomainUrl
        BuildConfigStringFieldKey.ZendeskOAuthClientId -> bgBuildConfig.zendeskOAuthClientId
        BuildConfigStringFieldKey.UberClientId -> bgBuildConfig.uberClientId
        BuildConfigStringFieldKey.UberClientSecret -> bgBuildConfig.uberClientSecret
        BuildConfigStringFieldKey.UberEnviroment -> bgBuildConfig.uberEnviroment
    }

    /**
     * Long lookup: values come back as stored, with no range check.
     */
    internal fun read(
        bgBuildConfig: BgBuildConfig,
        key: BuildConfigLongFieldKey,
    ): Long = when (key) {
        BuildConfigLongFieldKey.ZendeskBookingCodeField -> bgBuildConfig.zendeskBookingCodeField
        BuildConfigLongFieldKey.ZendeskIsVisibleField -> bgBuildConfig.zendeskIsVisibleField
    }

    /**
     * Boolean lookup: when called through MutableBuildConfigProviderImpl, these flags come from
     * the cached override rather than the compiled build.
     */
    internal fun read(
        bgBuildConfig: BgBuildConfig,
        key: BuildConfigBooleanFieldKey,
    ): Boolean = when (key) {
        BuildConfigBooleanFieldKey.AreDevToolsEnabled -> bgBuildConfig.areDevToolsEnabled
        BuildConfigBooleanFieldKey.DatadogLogsEnabled -> bgBuildConfig.datadogLogsEnabled
        BuildConfigBooleanFieldKey.IsDebug -> bgBuildConfig.isDebug
        BuildConfigBooleanFieldKey.IsEmployeeDebug -> bgBuildConfig.isEmployeeDebug
        BuildConfigBooleanFieldKey.LogcatLogsEnabled -> bgBuildConfig.logcatLogsEnabled
    }
}
