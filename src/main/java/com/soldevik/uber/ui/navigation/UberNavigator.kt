/*
 * Contract for opening an Uber ride request to a named dropoff point.
 */
package com.soldevik.uber.ui.navigation

import androidx.fragment.app.Fragment

interface UberNavigator {
    fun navigateToUber(from: Fragment, lat: Double, lng: Double, name: String, address: String)
}
