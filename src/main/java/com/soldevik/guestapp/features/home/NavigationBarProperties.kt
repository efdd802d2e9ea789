/*
 * Holds two fixed lists of destination ids; fragment_my_place is in both, so it passes either
 * membership check.
 */
package com.soldevik.guestapp.features.home

import com.soldevik.guestapp.R

val visibleInDestination = listOf(
    R.id.fragment_my_place,
    R.id.fragment_support_tab,
    R.id.fragment_inbox,
    R.id.fragment_more,
)

val expandTopEdgeDestination = listOf(
    R.id.fragment_stay_guide,
    R.id.fragment_my_place,
    R.id.fragment_parking_spot_list,
)
