/*
 * Pairs each UtilitiesBreakdownType value with the string resource that names it in the utilities
 * tooltip. The tooltip view model reaches this enum only through getResources. That function scans
 * the entries for a matching type, and the view model turns textResId into one item of the joined
 * list of BG-paid utilities. Entries are matched by their type field, not by their own names, so
 * an entry's name does not take part in lookup.
 */
package com.soldevik.guestapp.features.selfextension.tooltips.utilities.models

import androidx.annotation.StringRes
import com.soldevik.enums.selfextension.UtilitiesBreakdownType
import com.soldevik.guestapp.features.selfextension.R

enum class UtilitiesBreakdownTypeResources(
    val type: UtilitiesBreakdownType,
    @StringRes val textResId: Int
) {
    OIL(
        type = UtilitiesBreakdownType.OIL,
        R.string.self_extension_calendar_utilities_breakdown_oil
    ),
    DEWA(
        type = UtilitiesBreakdownType.DEWA,
        R.string.self_extension_calendar_utilities_breakdown_dewa
    ),
    WATER(
        type = UtilitiesBreakdownType.WATER,
        R.string.self_extension_calendar_utilities_breakdown_water
    ),
    POWER(
        type = UtilitiesBreakdownType.POWER,
        R.string.self_extension_calendar_utilities_breakdown_power
    ),
    TELCO(
        type = UtilitiesBreakdownType.TELCO,
        R.string.self_extension_calendar_utilities_breakdown_telco
    ),
    CHILLER(
        type = UtilitiesBreakdownType.CHILLER,
        R.string.self_extension_calendar_utilities_breakdown_chiller
    ),
    CABLE_TV(
        type = UtilitiesBreakdownType.CABLE_TV,
        R.string.self_extension_calendar_utilities_breakdown_cable_tv
    ),
    COMMON_FEES(
        type = UtilitiesBreakdownType.COMMON_FEES,
        R.string.self_extension_calendar_utilities_breakdown_common_fees
    ),
    NATURAL_GAS(
        type = UtilitiesBreakdownType.NATURAL_GAS,
        R.string.self_extension_calendar_utilities_breakdown_natural_gas
    ),
    CITY_COUNCIL_TAX(
        type = UtilitiesBreakdownType.CITY_COUNCIL_TAX,
        R.string.self_extension_calendar_utilities_breakdown_city_council_tax
    ),
    HEATING_HOT_WATER(
        type = UtilitiesBreakdownType.HEATING_HOT_WATER,
        R.string.self_extension_calendar_utilities_breakdown_heating_hot_water
    ),
    LIVE_TV(
        type = UtilitiesBreakdownType.LIVE_TV,
        R.string.self_extension_calendar_utilities_breakdown_live_tv
    ),
    OTHER(
        type = UtilitiesBreakdownType.OTHER,
        R.string.self_extension_calendar_utilities_breakdown_other
    ),
    SERVICE_CHARGES(
        type = UtilitiesBreakdownType.SERVICE_CHARGES,
        R.string.self_extension_calendar_utilities_breakdown_service_charges
    ),
    HOUSEHOLD_INSURANCE(
        type = UtilitiesBreakdownType.HOUSEHOLD_INSURANCE,
        R.string.self_extension_calendar_utilities_breakdown_household_insurance
    ),
    /**
     * Returned by getResources for any type that no entry matches, so removing it would break that
     * fallback. It also maps UNDEFINED itself.
     */
    UNDEFINED(
        type = UtilitiesBreakdownType.UNDEFINED,
        R.string.self_extension_calendar_utilities_breakdown_undefined
    )
}
