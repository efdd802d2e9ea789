/*
 * MyPlaceUIEvent that carries one PropertyDetail; two events are equal exactly when their
 * PropertyDetail values are equal.
 */
package com.soldevik.myplace.arch.viewmodel

import com.soldevik.reservation.models.PropertyDetail

data class NavigateToPropertyDetail(val propertyDetail: PropertyDetail) : MyPlaceUIEvent()
