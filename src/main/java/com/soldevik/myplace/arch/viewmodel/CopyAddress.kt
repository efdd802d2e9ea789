/*
 * Intent that makes MyPlaceViewModel copy the stored reservation's address to the clipboard.
 */
package com.soldevik.myplace.arch.viewmodel

data object CopyAddress : MyPlaceIntent()
