/*
 * Stay-guide intent carrying the StayGuideItemType of the clicked item.
 */
package com.soldevik.myplace.stayguide.arch.viewmodel

import com.soldevik.myplace.stayguide.ui.items.StayGuideItemType

data class ClickAction(val type: StayGuideItemType) : StayGuideIntent()
