/*
 * Declares one method that injects dependencies into a PropertyDetailFragment.
 */
package com.soldevik.guestapp.features.myplace.propertyinfo.details.ui;

public interface PropertyDetailFragment_GeneratedInjector {
  void injectPropertyDetailFragment(PropertyDetailFragment propertyDetailFragment);
}
