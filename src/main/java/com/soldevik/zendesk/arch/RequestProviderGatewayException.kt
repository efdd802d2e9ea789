package com.soldevik.zendesk.arch

/**
 * Logged when a RequestProvider call is made before the Support SDK has a provider.
 */
class RequestProviderGatewayException(override val message: String) : Exception()
