package com.soldevik.myplace.arch.viewmodel

/**
 * Intent to start loading the screen's items; it carries no data.
 */
data object LoadData : MyPlaceIntent()
