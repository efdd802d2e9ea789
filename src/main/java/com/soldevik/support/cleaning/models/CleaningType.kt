package com.soldevik.support.cleaning.models

/**
 * A one-off (AD_HOC) or recurring (PERIODICAL) cleaning; value is what the backend and the
 * cleaning rules deep link carry.
 */
enum class CleaningType(val value: String) {
    AD_HOC("AD_HOC"),
    PERIODICAL("PERIODICAL")
}
