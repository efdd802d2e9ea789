/*
 * Stay-guide state that pairs a current index with a list of item types.
 */
package com.soldevik.myplace.stayguide.arch.viewmodel

import com.soldevik.myplace.stayguide.ui.items.StayGuideItemType

data class StayGuideState(
    val currentIndex: Int,
    val items: List<StayGuideItemType>
)
