/*
 * Intent that makes MyPlaceViewModel copy the stored reservation's booking code to the clipboard.
 */
package com.soldevik.myplace.arch.viewmodel

data object CopyBookingCode : MyPlaceIntent()
