/*
 * Singleton StayGuideUIEvent that signals navigation to the support view.
 */
package com.soldevik.myplace.stayguide.arch.viewmodel

data object NavigateToSupport : StayGuideUIEvent()
