/*
 * Each entry ties one CleaningServiceType to the string resource ids used to show it in UI: a
 * title, a lowercase title, a description and a services description. The type field is the key a
 * caller matches to pick an entry, and UNDEFINED is the entry used when no other entry matches.
 */
package com.soldevik.support.cleaning.schedulecleaning.ui

import androidx.annotation.StringRes
import com.soldevik.support.R
import com.soldevik.support.cleaning.models.CleaningServiceType

enum class AddOnServiceResources(
    val type: CleaningServiceType,
    @StringRes val title: Int,
    @StringRes val titleLowercase: Int,
    @StringRes val description: Int,
    @StringRes val servicesDescription: Int
) {
    /**
     * UNDEFINED holds -1 for every id, which is not a valid resource id, so its strings must not
     * be loaded; callers show the service's own title text instead.
     */
    UNDEFINED(
        type = CleaningServiceType.UNDEFINED,
        title = -1,
        titleLowercase = -1,
        description = -1,
        servicesDescription = -1
    ),

    /**
     * A lookup that takes the first entry whose type matches means declaration order decides ties,
     * so keep each type on one entry only.
     */
    CLEANING(
        type = CleaningServiceType.CLEANING,
        title = R.string.schedule_cleaning_add_on_services_cleaning_title,
        titleLowercase = R.string.schedule_cleaning_add_on_services_cleaning_title_lowercase,
        description = R.string.schedule_cleaning_add_on_services_cleaning_description,
        servicesDescription = R.string.cleaning_services_cleaning_description
    ),

    LAUNDRY(
        type = CleaningServiceType.LAUNDRY,
        title = R.string.schedule_cleaning_add_on_services_laundry_title,
        titleLowercase = R.string.schedule_cleaning_add_on_services_laundry_title_lowercase,
        description = R.string.schedule_cleaning_add_on_services_laundry_description,
        servicesDescription = R.string.cleaning_services_laundry_short_description
    ),

    LINEN_TOWEL(
        type = CleaningServiceType.LINEN_TOWEL,
        title = R.string.schedule_cleaning_add_on_services_linen_towel_title,
        titleLowercase = R.string.schedule_cleaning_add_on_services_linen_towel_title_lowercase,
        description = R.string.schedule_cleaning_add_on_services_linen_towel_description,
        servicesDescription = R.string.cleaning_services_linen_towel_short_description
    ),

    IRONING(
        type = CleaningServiceType.IRONING,
        title = R.string.schedule_cleaning_add_on_services_ironing_title,
        titleLowercase = R.string.schedule_cleaning_add_on_services_ironing_title_lowercase,
        description = R.string.schedule_cleaning_add_on_services_ironing_description,
        servicesDescription = R.string.cleaning_services_ironing_short_description
    )
}
