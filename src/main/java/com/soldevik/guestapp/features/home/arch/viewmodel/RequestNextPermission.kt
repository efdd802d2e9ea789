/*
 * A single HomeIntent object with no data, used for requesting the next permission.
 */
package com.soldevik.guestapp.features.home.arch.viewmodel

internal data object RequestNextPermission : HomeIntent()
