/*
 * MyPlaceIntent that holds one amenity type as a String; data-class equality compares that string.
 */
package com.soldevik.myplace.arch.viewmodel

data class SelectAmenity(val amenityType: String) : MyPlaceIntent()
