/*
 * Base type for requests sent into the amenity detail router view model.
 */
package com.soldevik.guestapp.features.amenities.detail.router.arch.viewmodel

sealed class AmenityDetailRouterIntent
