/*
 * Pairs each TaxType with the string resource that labels it. The TaxType.resources extension
 * searches these entries by taxType and falls back to UNDEFINED.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import androidx.annotation.StringRes
import com.soldevik.enums.selfextension.TaxType
import com.soldevik.guestapp.features.selfextension.R

enum class TaxTypeResources(val taxType: TaxType, @StringRes val textResId: Int) {
    /**
     * Only taxType is named; the resource id follows positionally as the second argument, which
     * Kotlin allows because the named argument stays in its own position.
     */
    CITY_TAX(taxType = TaxType.CITY_TAX, R.string.self_extension_main_taxes_city),
    HOTEL_TAX(taxType = TaxType.HOTEL_TAX, R.string.self_extension_main_taxes_hotel),
    TOURISM_FEE(
        taxType = TaxType.TOURISM_FEE,
        R.string.self_extension_main_taxes_tourism_fee
    ),
    OCCUPANCY_FEE(
        taxType = TaxType.OCCUPANCY_FEE,
        R.string.self_extension_main_taxes_occupancy_fee
    ),
    SALES_TAX(taxType = TaxType.SALES_TAX, R.string.self_extension_main_taxes_sales_tax),
    MRA_TAX(taxType = TaxType.MRA_TAX, R.string.self_extension_main_taxes_mra_tax),
    OCCUPANCY_STATE_FEE(
        taxType = TaxType.OCCUPANCY_STATE_FEE,
        R.string.self_extension_main_taxes_state_occupancy_tax
    ),
    COUNTY_TAX(taxType = TaxType.COUNTY_TAX, R.string.self_extension_main_taxes_county_tax),
    LOCAL_TAX(taxType = TaxType.LOCAL_TAX, R.string.self_extension_main_taxes_local_tax),
    /**
     * A TaxType that has no entry here resolves to UNDEFINED through the lookup. A new TaxType
     * therefore needs its own entry to get its own label.
     */
    UNDEFINED(taxType = TaxType.UNDEFINED, R.string.self_extension_main_taxes_undefined)
}
