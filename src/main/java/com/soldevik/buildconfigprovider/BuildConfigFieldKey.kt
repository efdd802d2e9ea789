package com.soldevik.buildconfigprovider

/**
 * A [BuildConfigFieldKey] is an `immutable` reference to a specific build config field.
 */
sealed class BuildConfigFieldKey protected constructor(
    open val name: String,
)
