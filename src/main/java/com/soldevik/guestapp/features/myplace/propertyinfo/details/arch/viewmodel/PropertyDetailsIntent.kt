/*
 * Intents the property details screen sends; LoadData asks for one DetailType.
 */
package com.soldevik.guestapp.features.myplace.propertyinfo.details.arch.viewmodel

import com.soldevik.enums.DetailType

sealed class PropertyDetailsIntent {
    data class LoadData(val type: DetailType) : PropertyDetailsIntent()
}
