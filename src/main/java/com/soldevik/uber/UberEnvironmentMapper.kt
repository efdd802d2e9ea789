package com.soldevik.uber

/**
 * A null rawValue never matches any entry, so it yields null.
 */
object UberEnvironmentMapper {
  // Case-insensitive lookup by raw value; null when nothing matches
  fun fromRawValue(rawValue: String?): UberEnvironment? =
    UberEnvironment.values().firstOrNull { it.rawValue.equals(rawValue, ignoreCase = true) }
}
