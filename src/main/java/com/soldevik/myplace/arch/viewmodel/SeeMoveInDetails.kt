/*
 * MyPlaceIntent singleton with no parameters; as a data object, its toString gives its bare name.
 */
package com.soldevik.myplace.arch.viewmodel

data object SeeMoveInDetails : MyPlaceIntent()
