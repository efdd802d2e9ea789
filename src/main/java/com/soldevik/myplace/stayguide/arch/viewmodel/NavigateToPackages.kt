/*
 * Singleton StayGuideUIEvent that signals navigation to the packages view.
 */
package com.soldevik.myplace.stayguide.arch.viewmodel

data object NavigateToPackages : StayGuideUIEvent()
