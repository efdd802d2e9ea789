/*
 * Pairs each CoolingType with the string resource used as its title on the cooling detail screen;
 * lookups from a CoolingType go through the resources extension, which falls back to UNDEFINED.
 */
package com.soldevik.guestapp.features.amenities.cooling.models

import androidx.annotation.StringRes
import com.soldevik.enums.amenity.CoolingType
import com.soldevik.guestapp.features.home.myplace.details.amenities.R

enum class CoolingTypeResources(val coolingType: CoolingType, @StringRes val titleResId: Int) {
    /**
     * The -1 here is not an id that R generates, so UNDEFINED carries no usable title.
     */
    UNDEFINED(CoolingType.UNDEFINED, -1),
    INSTALLED_AC_UNITS(CoolingType.INSTALLED_AC_UNITS, R.string.amenities_cooling_installed_ac_units),
    AC_SYSTEM(CoolingType.AC_SYSTEM, R.string.amenities_cooling_ac_system),
    PORTABLE_UNITS(CoolingType.PORTABLE_UNITS, R.string.amenities_cooling_portable_units),
    COOLING_FLOOR_WALLS(CoolingType.COOLING_FLOOR_WALLS, R.string.amenities_cooling_floor_walls),
}
