/*
 * MyPlaceIntent singleton with no data, so it can be matched by identity or by type.
 */
package com.soldevik.myplace.arch.viewmodel

data object OpenEssentialStayGuide : MyPlaceIntent()
