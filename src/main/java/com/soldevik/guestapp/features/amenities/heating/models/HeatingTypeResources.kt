/*
 * Pairs each HeatingType with the string resource for its display title. The resources extension
 * picks an entry by matching heatingType and falls back to UNDEFINED when nothing matches.
 */
package com.soldevik.guestapp.features.amenities.heating.models

import androidx.annotation.StringRes
import com.soldevik.enums.amenity.HeatingType
import com.soldevik.guestapp.features.home.myplace.details.amenities.R

enum class HeatingTypeResources(
    val heatingType: HeatingType,
    @StringRes val titleResId: Int,
) {
    /**
     * The -1 marks that there is no title and is not a valid string resource id.
     */
    UNDEFINED(heatingType = HeatingType.UNDEFINED, titleResId = -1),
    CENTRAL_HEATING(
        heatingType = HeatingType.CENTRAL_HEATING,
        titleResId = R.string.amenities_heating_central_heating,
    ),
    HEATED_FLOORS_WALLS(
        heatingType = HeatingType.HEATED_FLOORS_WALLS,
        titleResId = R.string.amenities_heating_heated_floors_walls,
    ),
    HEATING_DEVICES(
        heatingType = HeatingType.HEATING_DEVICES,
        titleResId = R.string.amenities_heating_heating_devices,
    ),
    INSTALLED_AC_UNITS(
        heatingType = HeatingType.INSTALLED_AC_UNITS,
        titleResId = R.string.amenities_heating_installed_ac_units,
    ),
}
