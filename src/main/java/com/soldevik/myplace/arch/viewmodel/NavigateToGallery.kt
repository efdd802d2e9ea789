/*
 * Event emitted by handleOpenPhoto once the photo open is tracked.
 */
package com.soldevik.myplace.arch.viewmodel

data object NavigateToGallery : MyPlaceUIEvent()
