/*
 * Stay-guide intent carrying the index of the guide to switch to.
 */
package com.soldevik.myplace.stayguide.arch.viewmodel

data class ChangeGuide(val index: Int) : StayGuideIntent()
