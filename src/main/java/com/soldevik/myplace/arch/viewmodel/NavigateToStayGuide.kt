/*
 * MyPlaceUIEvent singleton with no payload; as a data object, its toString prints just the object
 * name.
 */
package com.soldevik.myplace.arch.viewmodel

data object NavigateToStayGuide : MyPlaceUIEvent()
