/*
 * Intent that MyPlaceViewModel tracks and then answers by emitting NavigateToExtendStay.
 */
package com.soldevik.myplace.arch.viewmodel

data object ExtendStay : MyPlaceIntent()
