/*
 * Overrides single values of a BgBuildConfig in place. There are three write overloads, one per
 * key type, and each picks its property with a when over the key. Across the three overloads,
 * every property of BgBuildConfig has exactly one key that sets it. The given config is changed
 * rather than copied, so every holder of that instance sees the new value. The overloads are
 * internal, so only this module can call them.
 */
package com.soldevik.buildconfigprovider

/**
 * Sets the field of a given BgBuildConfig that each typed key names: the counterpart of
 * BuildConfigReader, with the same exhaustive `when` per key type.
 */
class BuildConfigWriter {
    /**
     * Sets one String property. The value is stored exactly as given, with no trimming and no
     * check for an empty string.
     */
    internal fun write(
        bgBuildConfig: BgBuildConfig,
        key: BuildConfigStringFieldKey,
        value: String,
    ) {
        // Each of the 34 branches sets a different property, and together they cover every String
        // property of BgBuildConfig.
        when (key) {
            BuildConfigStringFieldKey.AmenitiesPath -> bgBuildConfig.amenitiesPath = value
            BuildConfigStringFieldKey.BitlyAppId -> bgBuildConfig.bitlyAppId = value
            BuildConfigStringFieldKey.BitlyShortUrl -> bgBuildConfig.bitlyShortUrl = value
            BuildConfigStringFieldKey.CertificateTransparencyDomain -> bgBuildConfig.certificateTransparencyDomain = value
            BuildConfigStringFieldKey.CleaningPromoPath -> bgBuildConfig.cleaningPromoPath = value
            BuildConfigStringFieldKey.CognitoPoolId -> bgBuildConfig.cognitoPoolId = value
            BuildConfigStringFieldKey.CognitoRegion -> bgBuildConfig.cognitoRegion = value
            BuildConfigStringFieldKey.GooglePayEnvironment -> bgBuildConfig.googlePayEnvironment = value
            BuildConfigStringFieldKey.DatadogEnvironment -> bgBuildConfig.datadogEnvironment = value
            BuildConfigStringFieldKey.DeepLinkHost -> bgBuildConfig.deepLinkHost = value
            BuildConfigStringFieldKey.FileProviderAuthority -> bgBuildConfig.fileProviderAuthority = value
            BuildConfigStringFieldKey.GoogleServerClientId -> bgBuildConfig.googleServerClientId = value
            BuildConfigStringFieldKey.GoogleApisUrl -> bgBuildConfig.googleApisUrl = value
            BuildConfigStringFieldKey.GuestAppApi -> bgBuildConfig.guestAppApi = value
            BuildConfigStringFieldKey.GuestAppCdnUrl -> bgBuildConfig.guestAppCdnUrl = value
            BuildConfigStringFieldKey.GuestAppSignInDeepLinkScheme -> bgBuildConfig.guestAppSignInDeepLinkScheme = value
            BuildConfigStringFieldKey.InboxPath -> bgBuildConfig.inboxPath = value
            BuildConfigStringFieldKey.LandingPath -> bgBuildConfig.landingPath = value
            BuildConfigStringFieldKey.LaunchAppPath -> bgBuildConfig.launchAppPath = value
            BuildConfigStringFieldKey.MoveInFeedbackPath -> bgBuildConfig.moveInFeedbackPath = value
            BuildConfigStringFieldKey.MoveInPath -> bgBuildConfig.moveInPath = value
            BuildConfigStringFieldKey.MoveInVideosPath -> bgBuildConfig.moveInVideosPath = value
            BuildConfigStringFieldKey.NpsPath -> bgBuildConfig.npsPath = value
            BuildConfigStringFieldKey.OverallFeedbackPath -> bgBuildConfig.overallFeedbackPath = value
            BuildConfigStringFieldKey.PropertyDetailsPath -> bgBuildConfig.propertyDetailsPath = value
            // Both the key and the property follow the Kotlin name s3Region. The JSON name "s3"
            // plays no part in writing.
            BuildConfigStringFieldKey.S3Region -> bgBuildConfig.s3Region = value
            BuildConfigStringFieldKey.SupportPath -> bgBuildConfig.supportPath = value
            BuildConfigStringFieldKey.WebsiteUrl -> bgBuildConfig.websiteUrl = value
            BuildConfigStringFieldKey.ZendeskApplicationId -> bgBuildConfig.zendeskApplicationId = value
            BuildConfigStringFieldKey.ZendeskDomainUrl -> bgBuildConfig.zendeskDomainUrl = value
            BuildConfigStringFieldKey.ZendeskOAuthClientId -> bgBuildConfig.zendeskOAuthClientId = value
            BuildConfigStringFieldKey.UberClientId -> bgBuildConfig.uberClientId = value
            BuildConfigStringFieldKey.UberClientSecret -> bgBuildConfig.uberClientSecret = value
            BuildConfigStringFieldKey.UberEnviroment -> bgBuildConfig.uberEnviroment = value
        }
    }

    /**
     * Sets one Long property. BgBuildConfig has only these two Long properties, and each has a
     * branch here.
     */
    internal fun write(
        bgBuildConfig: BgBuildConfig,
        key: BuildConfigLongFieldKey,
        value: Long,
    ) {
        when (key) {
            BuildConfigLongFieldKey.ZendeskBookingCodeField -> bgBuildConfig.zendeskBookingCodeField = value
            BuildConfigLongFieldKey.ZendeskIsVisibleField -> bgBuildConfig.zendeskIsVisibleField = value
        }
    }

    /**
     * Sets one of the five Boolean flags of BgBuildConfig. Writing IsDebug here does not change
     * the module's BuildConfig.DEBUG constant, which is fixed at build time.
     */
    internal fun write(
        bgBuildConfig: BgBuildConfig,
        key: BuildConfigBooleanFieldKey,
        value: Boolean,
    ) {
        when (key) {
            BuildConfigBooleanFieldKey.AreDevToolsEnabled -> bgBuildConfig.areDevToolsEnabled = value
            BuildConfigBooleanFieldKey.DatadogLogsEnabled -> bgBuildConfig.datadogLogsEnabled = value
            BuildConfigBooleanFieldKey.IsDebug -> bgBuildConfig.isDebug = value
            BuildConfigBooleanFieldKey.IsEmployeeDebug -> bgBuildConfig.isEmployeeDebug = value
            BuildConfigBooleanFieldKey.LogcatLogsEnabled -> bgBuildConfig.logcatLogsEnabled = value
        }
    }
}
