/*
 * Intents the package information screen accepts; LoadData alone triggers the reservation fetch.
 */
package com.soldevik.propertydetails.packageinformation.arch.viewmodel

sealed class PackageInformationIntent {
    data object LoadData : PackageInformationIntent()
}
