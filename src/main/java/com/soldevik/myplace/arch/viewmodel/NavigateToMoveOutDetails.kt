/*
 * Event carrying the inbox item id taken from SeeMoveOutDetails.
 */
package com.soldevik.myplace.arch.viewmodel

data class NavigateToMoveOutDetails(val inboxItemId: Int) : MyPlaceUIEvent()
