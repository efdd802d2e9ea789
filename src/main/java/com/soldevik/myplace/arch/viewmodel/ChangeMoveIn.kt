/*
 * Parameterless intent that MyPlaceViewModel answers with tracking and NavigateToChangeMoveIn.
 */
package com.soldevik.myplace.arch.viewmodel

data object ChangeMoveIn : MyPlaceIntent()
