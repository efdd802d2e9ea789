/*
 * Singleton StayGuideUIEvent that signals navigation to the parking view.
 */
package com.soldevik.myplace.stayguide.arch.viewmodel

data object NavigateToParking : StayGuideUIEvent()
