/*
 * Pairs an on/off flag with optional details; null details make isDateEnabled reject every date.
 */
package com.soldevik.support.cleaning.models

data class CleaningConfiguration(
    val enabled: Boolean,
    val configuration: CleaningConfigurationDetails?
)
