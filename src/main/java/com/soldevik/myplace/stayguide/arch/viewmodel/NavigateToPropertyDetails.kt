/*
 * StayGuideUIEvent carrying which DetailType of property details to open.
 */
package com.soldevik.myplace.stayguide.arch.viewmodel

import com.soldevik.enums.DetailType

data class NavigateToPropertyDetails(val detailType: DetailType) : StayGuideUIEvent()
