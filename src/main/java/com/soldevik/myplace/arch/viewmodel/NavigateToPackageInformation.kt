/*
 * Event emitted when a PACKAGE_INFORMATION property detail is selected.
 */
package com.soldevik.myplace.arch.viewmodel

data object NavigateToPackageInformation : MyPlaceUIEvent()
