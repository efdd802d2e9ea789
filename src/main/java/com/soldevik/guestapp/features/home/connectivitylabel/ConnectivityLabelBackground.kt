/*
 * Background style of the connectivity label: ERROR for the offline and no-internet states,
 * SUCCESS for connected.
 */
package com.soldevik.guestapp.features.home.connectivitylabel

enum class ConnectivityLabelBackground {
    ERROR,
    SUCCESS
}
