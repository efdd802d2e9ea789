/*
 * Screen state: the ordered item list produced by MyPlaceItemMapper.
 */
package com.soldevik.myplace.arch.viewmodel

import com.soldevik.myplace.ui.items.MyPlaceItem

data class MyPlaceState(
    val items: List<MyPlaceItem> = emptyList(),
)
