/*
 * Converts a BgBuildConfig to and from a single JSON object with Moshi. fromJson makes one pass
 * over the object: it matches each key against a fixed options table by index and stores the value
 * in a nullable local per property. It builds the config only after the closing brace has been
 * consumed. toJson writes the same keys back from the properties, and the JSON key "s3" paired
 * with the property s3Region is the only case where key and property names differ. Three shared
 * adapters, for String, Long and Boolean, do every per-value read and write, and the class keeps
 * no state between calls.
 */
package com.soldevik.buildconfigprovider

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes BgBuildConfig as one flat JSON object with 41 required keys. Unknown keys are
 * skipped on read. On write, every property is always emitted, in the same order as options.
 */
class BgBuildConfigJsonAdapter(moshi: Moshi) : JsonAdapter<BgBuildConfig>() {
    /**
     * The position of each name in this table is the branch number used in fromJson: selectName
     * returns 0 for guestAppApi, counts up to 40 for googleApisUrl, and returns -1 for any other
     * key. Inserting, removing or reordering a name here shifts every later index, so the when
     * branches must be renumbered to match, or values land in the wrong local with no error.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("guestAppApi",
            "zendeskDomainUrl", "zendeskApplicationId", "zendeskOAuthClientId",
            "zendeskBookingCodeField", "zendeskIsVisibleField", "cognitoPoolId",
            "cognitoRegion", "s3", "bitlyAppId", "bitlyShortUrl", "websiteUrl",
            "certificateTransparencyDomain", "deepLinkHost", "moveInPath",
            "overallFeedbackPath", "guestAppSignInDeepLinkScheme",
            "googleServerClientId", "isDebug", "isEmployeeDebug",
            "fileProviderAuthority", "guestAppCdnUrl", "googlePayEnvironment",
            "datadogEnvironment", "logcatLogsEnabled", "datadogLogsEnabled",
            "areDevToolsEnabled", "launchAppPath", "moveInVideosPath",
            "landingPath", "amenitiesPath", "propertyDetailsPath", "supportPath",
            "inboxPath", "moveInFeedbackPath", "npsPath", "cleaningPromoPath",
            "uberClientId","uberClientSecret","uberEnviroment", "googleApisUrl")

    /**
     * One String adapter serves all 34 string keys. The trailing name goes only to this lookup and
     * does not tie the adapter to guestAppApi, as the other string branches show by reusing it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "guestAppApi")

    /**
     * Looked up with the primitive long class and reused for the two Long keys, at indices 4 and 5
     * of options.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "zendeskBookingCodeField")

    /**
     * Looked up with the primitive boolean class and shared by the five Boolean keys, at indices
     * 18, 19, 24, 25 and 26 of options.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isDebug")

    /**
     * The capacity 35 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 13 for the type name and 1 for the closing parenthesis. The builder
     * therefore never has to grow.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("BgBuildConfig").append(')')
    }

    /**
     * Reads exactly one JSON object and either returns a config with every property set or throws;
     * it never returns a partial result. Values are gathered first and the constructor runs last,
     * so the order of keys in the input does not matter.
     */
    override fun fromJson(reader: JsonReader): BgBuildConfig {
        // Fails at once if the next token is not the start of an object, so an array, a scalar or
        // a top-level JSON null never reaches the loop. A nullable document needs the nullSafe
        // wrapper around this adapter.
        reader.beginObject (
        )
        // Each local starts as null, meaning "key not seen yet". A JSON null value is rejected
        // inside the loop, so a local that is still null after the loop can only mean its key was
        // absent.
        var guestAppApi: String? = null
        var zendeskDomainUrl: String? = null
        var zendeskApplicationId: String? = null
        var zendeskOAuthClientId: String? = null
        // The Long locals are boxed only so that null can stand for "absent"; an input number such
        // as 12345 is stored as 12345L.
        var zendeskBookingCodeField: Long? = null
        var zendeskIsVisibleField: Long? = null
        var cognitoPoolId: String? = null
        var cognitoRegion: String? = null
        // Named after the JSON key "s3" rather than after the property s3Region, which receives it
        // in the constructor call.
        var s3: String? = null
        var bitlyAppId: String? = null
        var bitlyShortUrl: String? = null
        var websiteUrl: String? = null
        var certificateTransparencyDomain: String? = null
        var deepLinkHost: String? = null
        var moveInPath: String? = null
        var overallFeedbackPath: String? = null
        var guestAppSignInDeepLinkScheme: String? = null
        var googleServerClientId: String? = null
        // Booleans also start as null rather than false, so a missing isDebug is reported as
        // missing instead of silently becoming false.
        var isDebug: Boolean? = null
        var isEmployeeDebug: Boolean? = null
        var fileProviderAuthority: String? = null
        var guestAppCdnUrl: String? = null
        var googlePayEnvironment: String? = null
        var datadogEnvironment: String? = null
        var logcatLogsEnabled: Boolean? = null
        var datadogLogsEnabled: Boolean? = null
        var areDevToolsEnabled: Boolean? = null
        var launchAppPath: String? = null
        var moveInVideosPath: String? = null
        var landingPath: String? = null
        var amenitiesPath: String? = null
        var propertyDetailsPath: String? = null
        var supportPath: String? = null
        var inboxPath: String? = null
        var moveInFeedbackPath: String? = null
        var npsPath: String? = null
        var cleaningPromoPath: String? = null
        var uberClientId: String? = null
        var uberClientSecret: String? = null
        var uberEnviroment: String? = null
        var googleApisUrl: String? = null
        // Runs once per key in the object. A key that appears twice is simply assigned twice, so
        // the later value wins and no error is raised.
        while (reader.hasNext()) {
            // selectName consumes the name only when it matches, and returns its index in options.
            // On -1 the name is still pending, which is why the unknown branch skips the name
            // before skipping the value.
            when (reader.selectName(options)) {
                0 -> {
                    // unexpectedNull builds an exception that carries the property name, the JSON
                    // key and the reader's current path. An input such as {"guestAppApi": null}
                    // therefore fails here, at the null, and not later at construction.
                    guestAppApi = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "guestAppApi", "guestAppApi", reader)
                }
                1 -> {
                    zendeskDomainUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "zendeskDomainUrl", "zendeskDomainUrl", reader)
                }
                2 -> {
                    zendeskApplicationId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("zendeskApplicationId",
                            "zendeskApplicationId", reader)
                }
                3 -> {
                    zendeskOAuthClientId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("zendeskOAuthClientId",
                            "zendeskOAuthClientId", reader)
                }
                // First of the two Long branches; the value is read through longAdapter, so a JSON
                // number such as 7 becomes 7L. Index 5 repeats the same pattern.
                4 -> {
                    zendeskBookingCodeField = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("zendeskBookingCodeField",
                            "zendeskBookingCodeField", reader)
                }
                5 -> {
                    zendeskIsVisibleField = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("zendeskIsVisibleField",
                            "zendeskIsVisibleField", reader)
                }
                6 -> {
                    cognitoPoolId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("cognitoPoolId", "cognitoPoolId", reader)
                }
                7 -> {
                    cognitoRegion = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("cognitoRegion", "cognitoRegion", reader)
                }
                8 -> {
                    // The only branch whose two names differ: the error reports property s3Region
                    // under JSON key s3, the same pairing used in the constructor call and in
                    // toJson.
                    s3 = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("s3Region", "s3", reader)
                }
                9 -> {
                    bitlyAppId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("bitlyAppId", "bitlyAppId", reader)
                }
                10 -> {
                    bitlyShortUrl = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("bitlyShortUrl", "bitlyShortUrl", reader)
                }
                11 -> {
                    websiteUrl = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("websiteUrl", "websiteUrl", reader)
                }
                12 -> {
                    certificateTransparencyDomain = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("certificateTransparencyDomain",
                            "certificateTransparencyDomain", reader)
                }
                13 -> {
                    deepLinkHost = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("deepLinkHost", "deepLinkHost", reader)
                }
                14 -> {
                    moveInPath = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("moveInPath", "moveInPath", reader)
                }
                15 -> {
                    overallFeedbackPath = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("overallFeedbackPath",
                            "overallFeedbackPath", reader)
                }
                16 -> {
                    guestAppSignInDeepLinkScheme = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("guestAppSignInDeepLinkScheme",
                            "guestAppSignInDeepLinkScheme", reader)
                }
                17 -> {
                    googleServerClientId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("googleServerClientId",
                                    "googleServerClientId", reader)
                }
                18 -> {
                    // First of the Boolean branches. The value goes through booleanAdapter, and a
                    // JSON null is turned into the same kind of error as for the string keys.
                    isDebug = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDebug",
                            "isDebug", reader)
                }
                19 -> {
                    isEmployeeDebug = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isEmployeeDebug", "isEmployeeDebug",
                            reader)
                }
                20 -> {
                    fileProviderAuthority = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("fileProviderAuthority",
                            "fileProviderAuthority", reader)
                }
                21 -> {
                    guestAppCdnUrl = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("guestAppCdnUrl", "guestAppCdnUrl", reader)
                }
                22 -> {
                    googlePayEnvironment = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("googlePayEnvironment",
                            "googlePayEnvironment", reader)
                }
                23 -> {
                    datadogEnvironment = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("datadogEnvironment", "datadogEnvironment",
                            reader)
                }
                24 -> {
                    // Indices 24 to 26 are consecutive Boolean keys, so every branch from here to
                    // 26 uses booleanAdapter, not stringAdapter.
                    logcatLogsEnabled = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("logcatLogsEnabled", "logcatLogsEnabled",
                            reader)
                }
                25 -> {
                    datadogLogsEnabled = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("datadogLogsEnabled", "datadogLogsEnabled",
                            reader)
                }
                26 -> {
                    areDevToolsEnabled = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("areDevToolsEnabled", "areDevToolsEnabled",
                            reader)
                }
                27 -> {
                    // From index 27 to the end of the table every key is a string, so each branch
                    // here uses stringAdapter with the same null check.
                    launchAppPath = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("launchAppPath", "launchAppPath", reader)
                }
                28 -> {
                    moveInVideosPath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "moveInVideosPath", "moveInVideosPath", reader)
                }
                29 -> {
                    landingPath = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("landingPath", "landingPath", reader)
                }
                30 -> {
                    amenitiesPath = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("amenitiesPath", "amenitiesPath", reader)
                }
                31 -> {
                    propertyDetailsPath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "propertyDetailsPath", "propertyDetailsPath", reader)
                }
                32 -> {
                    supportPath = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("supportPath", "supportPath", reader)
                }
                33 -> {
                    inboxPath = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("inboxPath", "inboxPath", reader)
                }
                34 -> {
                    moveInFeedbackPath = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("moveInFeedbackPath", "moveInFeedbackPath",
                            reader)
                }
                35 -> {
                    npsPath = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("npsPath", "npsPath", reader)
                }
                36 -> {
                    cleaningPromoPath = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("cleaningPromoPath", "cleaningPromoPath",
                                    reader)
                }
                // Indices 37 to 40 were appended after the path keys. Their position in options
                // and their branch numbers must stay in step, just like the earlier entries.
                37 -> {
                    uberClientId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("uberClientId",
                                    "uberClientId", reader)
                }
                38 -> {
                    uberClientSecret = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("uberClientSecret",
                                    "uberClientSecret", reader)
                }
                39 -> {
                    uberEnviroment = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("uberEnviroment",
                                    "uberEnviroment", reader)
                }
                // Index 40 is the last entry in options. A new key would take index 41 and needs
                // its own branch here, a local above, a constructor argument below and a
                // name/value pair in toJson.
                40 -> {
                    googleApisUrl = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("googleApisUrl", "googleApisUrl", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName(  )
                    // skipValue discards the whole value, including any nested object or array. An
                    // unknown key with a structured value therefore never leaves the reader
                    // partway through that structure.
                    reader.skipValue(  )
                }
            }
        }
        // The closing brace is consumed before any missing-key check, so the reader already stands
        // past this object whether construction then succeeds or throws missingProperty.
        reader.endObject(  )
        // Every property is required. A key absent from the object fails here with
        // missingProperty, naming both the property and the JSON key. A key present with a JSON
        // null has already failed inside the loop with unexpectedNull. So an object with all 41
        // keys is the only input that yields a config.
        return BgBuildConfig(
        guestAppApi = guestAppApi ?: throw Util.missingProperty("guestAppApi",
        "guestAppApi", reader),
        zendeskDomainUrl = zendeskDomainUrl ?: throw Util.missingProperty("zendeskDomainUrl",
        "zendeskDomainUrl", reader),
        zendeskApplicationId = zendeskApplicationId ?: throw Util.missingProperty(
        "zendeskApplicationId", "zendeskApplicationId", reader),
        zendeskOAuthClientId = zendeskOAuthClientId ?: throw Util.missingProperty(
        "zendeskOAuthClientId", "zendeskOAuthClientId", reader),
        zendeskBookingCodeField = zendeskBookingCodeField ?: throw Util.missingProperty(
        "zendeskBookingCodeField", "zendeskBookingCodeField", reader),
        zendeskIsVisibleField = zendeskIsVisibleField ?: throw Util.missingProperty(
        "zendeskIsVisibleField", "zendeskIsVisibleField", reader),
        cognitoPoolId = cognitoPoolId ?: throw Util.missingProperty("cognitoPoolId",
        "cognitoPoolId", reader),
        cognitoRegion = cognitoRegion ?: throw Util.missingProperty("cognitoRegion",
        "cognitoRegion", reader),
        s3Region = s3 ?: throw Util.missingProperty("s3Region", "s3", reader),
        bitlyAppId = bitlyAppId ?: throw Util.missingProperty("bitlyAppId",
        "bitlyAppId", reader),
        bitlyShortUrl = bitlyShortUrl ?: throw Util.missingProperty("bitlyShortUrl",
        "bitlyShortUrl", reader),
        websiteUrl = websiteUrl ?: throw Util.missingProperty("websiteUrl",
        "websiteUrl", reader),
        certificateTransparencyDomain = certificateTransparencyDomain ?: throw Util.missingProperty(
        "certificateTransparencyDomain", "certificateTransparencyDomain", reader),
        deepLinkHost = deepLinkHost ?: throw Util.missingProperty("deepLinkHost",
        "deepLinkHost", reader),
        moveInPath = moveInPath ?: throw Util.missingProperty("moveInPath",
        "moveInPath", reader),
        overallFeedbackPath = overallFeedbackPath ?: throw Util.missingProperty(
        "overallFeedbackPath", "overallFeedbackPath", reader),
        guestAppSignInDeepLinkScheme = guestAppSignInDeepLinkScheme ?: throw Util.missingProperty(
        "guestAppSignInDeepLinkScheme", "guestAppSignInDeepLinkScheme", reader),
        googleServerClientId = googleServerClientId ?: throw Util.missingProperty(
        "googleServerClientId", "googleServerClientId", reader),
        isDebug = isDebug ?: throw Util.missingProperty("isDebug", "isDebug", reader),
        isEmployeeDebug = isEmployeeDebug ?: throw Util.missingProperty("isEmployeeDebug",
        "isEmployeeDebug", reader),
        fileProviderAuthority = fileProviderAuthority ?: throw Util.missingProperty(
        "fileProviderAuthority", "fileProviderAuthority", reader),
        guestAppCdnUrl = guestAppCdnUrl ?: throw Util.missingProperty("guestAppCdnUrl",
        "guestAppCdnUrl", reader),
        googlePayEnvironment = googlePayEnvironment ?: throw Util.missingProperty(
        "googlePayEnvironment", "googlePayEnvironment", reader),
        datadogEnvironment = datadogEnvironment ?: throw Util.missingProperty(
        "datadogEnvironment", "datadogEnvironment", reader),
        logcatLogsEnabled = logcatLogsEnabled ?: throw Util.missingProperty("logcatLogsEnabled",
        "logcatLogsEnabled", reader),
        datadogLogsEnabled = datadogLogsEnabled ?: throw Util.missingProperty(
        "datadogLogsEnabled", "datadogLogsEnabled", reader),
        areDevToolsEnabled = areDevToolsEnabled ?: throw Util.missingProperty(
        "areDevToolsEnabled", "areDevToolsEnabled", reader),
        launchAppPath = launchAppPath ?: throw Util.missingProperty("launchAppPath",
        "launchAppPath", reader),
        moveInVideosPath = moveInVideosPath ?: throw Util.missingProperty("moveInVideosPath",
        "moveInVideosPath", reader),
        landingPath = landingPath ?: throw Util.missingProperty("landingPath",
        "landingPath", reader),
        amenitiesPath = amenitiesPath ?: throw Util.missingProperty("amenitiesPath",
        "amenitiesPath", reader),
        propertyDetailsPath = propertyDetailsPath ?: throw Util.missingProperty(
        "propertyDetailsPath", "propertyDetailsPath", reader),
        supportPath = supportPath ?: throw Util.missingProperty("supportPath",
        "supportPath", reader),
        inboxPath = inboxPath ?: throw Util.missingProperty("inboxPath", "inboxPath",
        reader),
        moveInFeedbackPath = moveInFeedbackPath ?: throw Util.missingProperty(
        "moveInFeedbackPath", "moveInFeedbackPath", reader),
        npsPath = npsPath ?: throw Util.missingProperty("npsPath", "npsPath", reader),
        cleaningPromoPath = cleaningPromoPath ?: throw Util.missingProperty("cleaningPromoPath",
        "cleaningPromoPath", reader),
        uberClientId = uberClientId ?: throw Util.missingProperty("uberClientId",
        "uberClientId", reader),
        uberClientSecret = uberClientSecret ?: throw Util.missingProperty("uberClientSecret",
        "uberClientSecret", reader),
        uberEnviroment = uberEnviroment ?: throw Util.missingProperty("uberEnviroment",
                "uberEnviroment", reader),
        googleApisUrl = googleApisUrl ?: throw Util.missingProperty("googleApisUrl",
        "googleApisUrl", reader)
        )
    }

    /**
     * Writes one object per call and reads each value straight from the config. Passing null
     * throws instead of writing a JSON null, so callers with a nullable value must wrap the
     * adapter with nullSafe, as the message states.
     */
    override fun toJson(writer: JsonWriter, value_: BgBuildConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name call must be followed by exactly one value write before the next name. The
        // pairs below keep that alternation, and breaking it makes the writer throw.
        writer.beginObject(  )
        writer.name("guestAppApi")
        stringAdapter.toJson(writer, value_.guestAppApi)
        writer.name("zendeskDomainUrl")
        stringAdapter.toJson(writer, value_.zendeskDomainUrl)
        writer.name("zendeskApplicationId")
        stringAdapter.toJson(writer, value_.zendeskApplicationId)
        writer.name("zendeskOAuthClientId")
        stringAdapter.toJson(writer, value_.zendeskOAuthClientId)
        writer.name("zendeskBookingCodeField")
        // Long values are written as JSON numbers through longAdapter, so a
        // zendeskBookingCodeField of 12345 appears as 12345, not as a quoted string.
        longAdapter.toJson(writer, value_.zendeskBookingCodeField)
        writer.name("zendeskIsVisibleField")
        longAdapter.toJson(writer, value_.zendeskIsVisibleField)
        writer.name("cognitoPoolId")
        stringAdapter.toJson(writer, value_.cognitoPoolId)
        writer.name("cognitoRegion")
        stringAdapter.toJson(writer, value_.cognitoRegion)
        // The key is written as "s3" while the value comes from s3Region, mirroring fromJson, so
        // output read back fills the same property.
        writer.name("s3")
        stringAdapter.toJson(writer, value_.s3Region)
        writer.name("bitlyAppId")
        stringAdapter.toJson(writer, value_.bitlyAppId)
        writer.name("bitlyShortUrl")
        stringAdapter.toJson(writer, value_.bitlyShortUrl)
        writer.name("websiteUrl")
        stringAdapter.toJson(writer, value_.websiteUrl)
        writer.name("certificateTransparencyDomain")
        stringAdapter.toJson(writer, value_.certificateTransparencyDomain)
        writer.name("deepLinkHost")
        stringAdapter.toJson(writer, value_.deepLinkHost)
        writer.name("moveInPath")
        stringAdapter.toJson(writer, value_.moveInPath)
        writer.name("overallFeedbackPath")
        stringAdapter.toJson(writer, value_.overallFeedbackPath)
        writer.name("guestAppSignInDeepLinkScheme")
        stringAdapter.toJson(writer, value_.guestAppSignInDeepLinkScheme)
        writer.name("googleServerClientId")
        stringAdapter.toJson(writer, value_.googleServerClientId)
        writer.name("isDebug")
        // Booleans are written as JSON true or false through booleanAdapter, the same adapter
        // fromJson uses to read them back.
        booleanAdapter.toJson(writer, value_.isDebug)
        writer.name("isEmployeeDebug")
        booleanAdapter.toJson(writer, value_.isEmployeeDebug)
        writer.name("fileProviderAuthority")
        stringAdapter.toJson(writer, value_.fileProviderAuthority)
        writer.name("guestAppCdnUrl")
        stringAdapter.toJson(writer, value_.guestAppCdnUrl)
        writer.name("googlePayEnvironment")
        stringAdapter.toJson(writer, value_.googlePayEnvironment)
        writer.name("datadogEnvironment")
        stringAdapter.toJson(writer, value_.datadogEnvironment)
        writer.name("logcatLogsEnabled")
        booleanAdapter.toJson(writer, value_.logcatLogsEnabled)
        writer.name("datadogLogsEnabled")
        booleanAdapter.toJson(writer, value_.datadogLogsEnabled)
        writer.name("areDevToolsEnabled")
        booleanAdapter.toJson(writer, value_.areDevToolsEnabled)
        writer.name("launchAppPath")
        stringAdapter.toJson(writer, value_.launchAppPath)
        writer.name("moveInVideosPath")
        stringAdapter.toJson(writer, value_.moveInVideosPath)
        writer.name("landingPath")
        stringAdapter.toJson(writer, value_.landingPath)
        writer.name("amenitiesPath")
        stringAdapter.toJson(writer, value_.amenitiesPath)
        writer.name("propertyDetailsPath")
        stringAdapter.toJson(writer, value_.propertyDetailsPath)
        writer.name("supportPath")
        stringAdapter.toJson(writer, value_.supportPath)
        writer.name("inboxPath")
        stringAdapter.toJson(writer, value_.inboxPath)
        writer.name("moveInFeedbackPath")
        stringAdapter.toJson(writer, value_.moveInFeedbackPath)
        writer.name("npsPath")
        stringAdapter.toJson(writer, value_.npsPath)
        writer.name("cleaningPromoPath")
        stringAdapter.toJson(writer, value_.cleaningPromoPath)
        writer.name("uberClientId")
        stringAdapter.toJson(writer, value_.uberClientId)
        writer.name("uberClientSecret")
        stringAdapter.toJson(writer, value_.uberClientSecret)
        writer.name("uberEnviroment")
        stringAdapter.toJson(writer, value_.uberEnviroment)
        writer.name("googleApisUrl")
        stringAdapter.toJson(writer, value_.googleApisUrl)
        // Closes the object. Every key written above is one that options recognizes, so reading
        // this output back never takes the skip branch and never hits missingProperty.
        writer.endObject(  )
    }
}
