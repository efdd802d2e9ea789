/*
 * MyPlaceIntent singleton with no fields; equals, hashCode and toString come from the data object
 * declaration.
 */
package com.soldevik.myplace.arch.viewmodel

data object OpenAddressDetails : MyPlaceIntent()
