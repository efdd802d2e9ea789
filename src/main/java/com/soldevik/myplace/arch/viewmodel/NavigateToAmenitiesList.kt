/*
 * Event emitted by handleViewAllAmenities after tracking the amenities open.
 */
package com.soldevik.myplace.arch.viewmodel

data object NavigateToAmenitiesList : MyPlaceUIEvent()
