/*
 * Builds a response that defaults to disabled but still carries default details; pass
 * configuration = null to get a response without them.
 */
package com.soldevik.support.cleaning.arch.remote

internal fun createCleaningConfigurationResponse(
    enabled: Boolean = false,
    configuration: CleaningConfigurationDetailsResponse? = createCleaningConfigurationDetailsResponse()
): CleaningConfigurationResponse = CleaningConfigurationResponse(
    enabled = enabled,
    configuration = configuration
)
