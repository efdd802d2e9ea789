/*
 * MyPlaceIntent that carries a PropertyDetail; data-class equality passes the comparison on to
 * PropertyDetail's equals.
 */
package com.soldevik.myplace.arch.viewmodel

import com.soldevik.reservation.models.PropertyDetail

data class SelectPropertyDetail(val propertyDetail: PropertyDetail) : MyPlaceIntent()
