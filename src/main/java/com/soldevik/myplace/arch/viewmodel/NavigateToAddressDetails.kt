/*
 * Event emitted by handleOpenAddressDetails after its analytics call.
 */
package com.soldevik.myplace.arch.viewmodel

data object NavigateToAddressDetails : MyPlaceUIEvent()
