/*
 * Event emitted by handleChangeMoveIn after its analytics call.
 */
package com.soldevik.myplace.arch.viewmodel

data object NavigateToChangeMoveIn : MyPlaceUIEvent()
