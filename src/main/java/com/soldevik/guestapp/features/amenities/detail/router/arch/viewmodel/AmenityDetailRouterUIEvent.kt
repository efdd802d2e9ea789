/*
 * Base type for one-time navigation events the router view model emits.
 */
package com.soldevik.guestapp.features.amenities.detail.router.arch.viewmodel

sealed class AmenityDetailRouterUIEvent
