/*
 * Declares the one method that injects dependencies into an AmenityDetailFragment.
 */
package com.soldevik.guestapp.features.amenities.detail.ui;

public interface AmenityDetailFragment_GeneratedInjector {
  public void injectAmenityDetailFragment(AmenityDetailFragment amenityDetailFragment);
}
