/*
 * MyPlaceIntent singleton that carries no fields, so it holds no photo reference or other data.
 */
package com.soldevik.myplace.arch.viewmodel

data object OpenPhoto : MyPlaceIntent()
