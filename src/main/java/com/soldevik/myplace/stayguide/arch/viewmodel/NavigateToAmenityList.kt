/*
 * Singleton StayGuideUIEvent that signals navigation to the amenity list.
 */
package com.soldevik.myplace.stayguide.arch.viewmodel

data object NavigateToAmenityList : StayGuideUIEvent()
