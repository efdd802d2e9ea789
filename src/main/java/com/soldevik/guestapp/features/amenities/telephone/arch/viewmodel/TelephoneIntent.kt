/*
 * User actions the telephone view model handles: loading the number and sharing it.
 */
package com.soldevik.guestapp.features.amenities.telephone.arch.viewmodel

sealed class TelephoneIntent {
    data object LoadData : TelephoneIntent()
    data object SharePhone: TelephoneIntent()
}
