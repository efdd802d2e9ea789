/*
 * MyPlaceIntent object with no payload; all references point to one shared instance.
 */
package com.soldevik.myplace.arch.viewmodel

data object OpenPaymentTimeline : MyPlaceIntent()
