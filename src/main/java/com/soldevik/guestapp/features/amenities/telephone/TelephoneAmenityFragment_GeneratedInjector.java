/*
 * Declares the one method that injects dependencies into a TelephoneAmenityFragment.
 */
package com.soldevik.guestapp.features.amenities.telephone;

public interface TelephoneAmenityFragment_GeneratedInjector {
  void injectTelephoneAmenityFragment(TelephoneAmenityFragment telephoneAmenityFragment);
}
