/*
 * Declares the one method that injects dependencies into an AmenitiesListFragment.
 */
package com.soldevik.guestapp.features.amenities.list.ui;

public interface AmenitiesListFragment_GeneratedInjector {
  void injectAmenitiesListFragment(AmenitiesListFragment amenitiesListFragment);
}
