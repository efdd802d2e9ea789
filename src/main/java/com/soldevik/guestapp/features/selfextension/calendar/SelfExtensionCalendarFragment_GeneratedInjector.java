/*
 * Declares the single hook through which a component injects fields into a
 * SelfExtensionCalendarFragment.
 */
package com.soldevik.guestapp.features.selfextension.calendar;

public interface SelfExtensionCalendarFragment_GeneratedInjector {
  void injectSelfExtensionCalendarFragment(SelfExtensionCalendarFragment selfExtensionCalendarFragment);
}
