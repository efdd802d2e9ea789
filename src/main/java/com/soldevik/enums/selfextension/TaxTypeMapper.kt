/*
 * Finds the TaxType whose value equals the input, ignoring case, and otherwise returns UNDEFINED.
 */
package com.soldevik.enums.selfextension

object TaxTypeMapper {

    fun fromValue(value: String): TaxType {
        return TaxType.values().firstOrNull {
            // For example, "city_tax" yields CITY_TAX.
            it.value.equals(value, true)
        } ?: TaxType.UNDEFINED
    }

}
