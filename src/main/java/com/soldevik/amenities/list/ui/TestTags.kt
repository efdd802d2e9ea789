/*
 * Constant tag string for locating the amenities list in UI tests.
 */
package com.soldevik.amenities.list.ui

internal const val AMENITIES_LIST_TAG: String = "AmenitiesListTag"
