/*
 * Builds a CleaningConfiguration that is disabled by default, so isDateEnabled rejects all dates
 * unless enabled is true.
 */
package com.soldevik.support.cleaning.models

fun createCleaningConfiguration(
    enabled: Boolean = false,
    configuration: CleaningConfigurationDetails? = createCleaningConfigurationDetails()
): CleaningConfiguration {
    return CleaningConfiguration(
        enabled,
        configuration
    )
}
