/*
 * Maps each RequestType to the string resource used as its label. The title extension returns the
 * first entry with a matching requestType, or UNDEFINED when none matches.
 */
package com.soldevik.inbox.list.ui

import androidx.annotation.StringRes
import com.soldevik.enums.request.RequestType
import com.soldevik.inbox.R

/**
 * stringId is a string resource id for every entry except UNDEFINED.
 */
enum class RequestTypeTitle(
    val requestType: RequestType,
    @StringRes val stringId: Int
) {
    /**
     * UNDEFINED holds 0, which Android never assigns as a resource id, so callers must check for
     * it before passing stringId to stringResource or getString; unmatched request types land here
     * too.
     */
    UNDEFINED             (RequestType.UNDEFINED,               0),
    CLEANING_SERVICES     (RequestType.CLEANING_SERVICES,       R.string.request_type_label_cleaning_services),
    ALARM                 (RequestType.ALARM,                   R.string.request_type_label_alarm),
    ELECTRICAL            (RequestType.ELECTRICAL,              R.string.request_type_label_electricity),
    /**
     * FEProperty and FURNITURE_EQUIPMENT map to two different label strings.
     */
    FEProperty            (RequestType.FEProperty,              R.string.request_type_label_furniture_property_equipment),
    HOT_WATER             (RequestType.HOT_WATER,               R.string.request_type_label_hot_water),
    HEATING               (RequestType.HEATING,                 R.string.request_type_label_heating),
    STRUCTURAL            (RequestType.STRUCTURAL,              R.string.request_type_label_structural),
    INTERNET_WIFI_TV      (RequestType.INTERNET_WIFI_TV,        R.string.request_type_label_internet_wifi_tv),
    PEST_CONTROL          (RequestType.PEST_CONTROL,            R.string.request_type_label_pest_control),
    WATER_PLUMBING        (RequestType.WATER_PLUMBING,          R.string.request_type_label_water_plumbing),
    /**
     * CLEANING_QUALITY has its own label, separate from CLEANING_SERVICES.
     */
    CLEANING_QUALITY      (RequestType.CLEANING_QUALITY,        R.string.request_type_label_cleaning_quality),
    KEYS_CARDS            (RequestType.KEYS_CARDS,              R.string.request_type_label_keys),
    OTHER_ISSUES          (RequestType.OTHER_ISSUES,            R.string.request_type_label_other_issues),
    FURNITURE_EQUIPMENT   (RequestType.FURNITURE_EQUIPMENT,     R.string.request_type_label_furniture_equipment),
    PARKING               (RequestType.PARKING,                 R.string.request_type_label_parking),
    AIR_CONDITION         (RequestType.AIR_CONDITION,           R.string.request_type_label_air_condition),
    HOME_TEXTILES         (RequestType.HOME_TEXTILES,           R.string.request_type_label_home_textiles),
}
