/*
 * Event carrying the string returned by GetContractUseCase, the contract link.
 */
package com.soldevik.myplace.arch.viewmodel

data class NavigateToContract(
    val url: String,
) : MyPlaceUIEvent()
