/*
 * Event emitted by handleExtendStay after tracking the extension open.
 */
package com.soldevik.myplace.arch.viewmodel

data object NavigateToExtendStay : MyPlaceUIEvent()
