package com.soldevik.zendesk.arch

/**
 * Logged when an UploadProvider call is made before the Support SDK has a provider.
 */
class UploadProviderGatewayException(override val message: String) : Exception()
