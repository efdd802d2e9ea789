/*
 * Event emitted by handleSeeMoveInDetails after its analytics call.
 */
package com.soldevik.myplace.arch.viewmodel

data object NavigateToMoveInDetails : MyPlaceUIEvent()
