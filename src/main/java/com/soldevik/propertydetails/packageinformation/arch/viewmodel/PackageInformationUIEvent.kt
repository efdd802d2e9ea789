/*
 * One-off screen events; ShowSomethingWentWrong is emitted when package information is absent.
 */
package com.soldevik.propertydetails.packageinformation.arch.viewmodel

sealed class PackageInformationUIEvent {
    data object ShowSomethingWentWrong : PackageInformationUIEvent()
}
