/*
 * Singleton StayGuideUIEvent that signals navigation to the Wi-Fi view.
 */
package com.soldevik.myplace.stayguide.arch.viewmodel

data object NavigateToWifi : StayGuideUIEvent()
