/*
 * A SupportUIEvent case with no payload; as a data object, only one instance exists.
 */
package com.soldevik.support.landing.arch.viewmodel

data object NavigateToCleaningList : SupportUIEvent()
