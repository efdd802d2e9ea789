/*
 * Declares a single method that takes an AmenityDetailRouterFragment and injects its dependencies.
 */
package com.soldevik.guestapp.features.amenities.detail.router.ui;

public interface AmenityDetailRouterFragment_GeneratedInjector {
  void injectAmenityDetailRouterFragment(AmenityDetailRouterFragment amenityDetailRouterFragment);
}
