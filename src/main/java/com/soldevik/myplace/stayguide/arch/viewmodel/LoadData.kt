package com.soldevik.myplace.stayguide.arch.viewmodel

/**
 * Intent to load the guide pages for the current reservation; it carries no data.
 */
data object LoadData : StayGuideIntent()
