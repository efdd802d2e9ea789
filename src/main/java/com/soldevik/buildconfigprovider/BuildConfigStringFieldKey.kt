/*
 * Defines a closed set of singleton keys, each standing for one string-valued build config field
 * and carrying that field's snake_case name. Every key is a data object inside a sealed class, so
 * a `when` over BuildConfigStringFieldKey can list each key and need no else branch. The name
 * string is the only state a key holds.
 */
package com.soldevik.buildconfigprovider

/**
 * The constructor parameter both overrides the inherited `name` property and is passed to the
 * BuildConfigFieldKey constructor, so code holding either type reads the same string.
 */
sealed class BuildConfigStringFieldKey(
  override val name: String
) : BuildConfigFieldKey(name) {
  /**
   * Being a data object, toString returns "AmenitiesPath", not "amenities_path"; code that needs
   * the field's identifier must read `name`.
   */
  data object AmenitiesPath : BuildConfigStringFieldKey("amenities_path")

  data object BitlyAppId : BuildConfigStringFieldKey("bitly_app_id")

  data object BitlyShortUrl : BuildConfigStringFieldKey("bitly_short_url")

  data object CertificateTransparencyDomain :
    BuildConfigStringFieldKey("certificate_transparency_domain")

  data object CleaningPromoPath : BuildConfigStringFieldKey("cleaning_promo_path")
  data object CognitoPoolId : BuildConfigStringFieldKey("cognito_pool_id")
  data object CognitoRegion : BuildConfigStringFieldKey("cognito_region")

  data object DatadogEnvironment : BuildConfigStringFieldKey("datadog_environment")

  data object DeepLinkHost : BuildConfigStringFieldKey("deep_link_host")

  data object FileProviderAuthority : BuildConfigStringFieldKey("file_provider_authority")

  data object GooglePayEnvironment : BuildConfigStringFieldKey("google_pay_environment")

  data object GoogleServerClientId : BuildConfigStringFieldKey("google_server_client_id")
  data object GoogleApisUrl : BuildConfigStringFieldKey("google_apis_url")
  data object GuestAppApi : BuildConfigStringFieldKey("guest_app_api")

  data object GuestAppCdnUrl : BuildConfigStringFieldKey("guest_app_cdn_url")

  /**
   * Long names wrap onto the next line, but the key still holds the single string
   * "guest_app_sign_in_deep_link_scheme".
   */
  data object GuestAppSignInDeepLinkScheme :
    BuildConfigStringFieldKey("guest_app_sign_in_deep_link_scheme")

  data object InboxPath : BuildConfigStringFieldKey("inbox_path")

  data object LandingPath : BuildConfigStringFieldKey("landing_path")
  data object LaunchAppPath : BuildConfigStringFieldKey("launch_app_path")

  data object MoveInFeedbackPath : BuildConfigStringFieldKey("move_in_feedback_path")

  data object MoveInPath : BuildConfigStringFieldKey("move_in_path")

  data object MoveInVideosPath : BuildConfigStringFieldKey("move_in_videos_path")
  data object NpsPath : BuildConfigStringFieldKey("nps_path")

  data object OverallFeedbackPath : BuildConfigStringFieldKey("overall_feedback_path")

  data object PropertyDetailsPath : BuildConfigStringFieldKey("property_details_path")
  data object S3Region : BuildConfigStringFieldKey("s3_region")

  data object SupportPath : BuildConfigStringFieldKey("support_path")
  data object UberClientId : BuildConfigStringFieldKey("uber_client_id")

  data object UberClientSecret : BuildConfigStringFieldKey("uber_client_secret")

  data object UberEnviroment : BuildConfigStringFieldKey("uber_enviroment")

  data object WebsiteUrl : BuildConfigStringFieldKey("website_url")
  data object ZendeskApplicationId : BuildConfigStringFieldKey("zendesk_application_id")

  data object ZendeskDomainUrl : BuildConfigStringFieldKey("zendesk_domain_url")

  /**
   * Nothing here checks that names are unique, yet each string in this class differs from the
   * others.
   */
  data object ZendeskOAuthClientId : BuildConfigStringFieldKey("zendesk_oauth_client_id")
}
