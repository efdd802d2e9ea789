/*
 * Looks up an ExtraFeeType by its string, ignoring case, with UNDEFINED when nothing matches.
 */
package com.soldevik.enums.selfextension

object ExtraFeeTypeMapper {

    /**
     * For example, "service" resolves to SERVICE and "tips" resolves to UNDEFINED.
     */
    fun fromValue(value: String): ExtraFeeType {
        return ExtraFeeType.values().firstOrNull {
            it.value.equals(value, true)
        } ?: ExtraFeeType.UNDEFINED
    }
}
