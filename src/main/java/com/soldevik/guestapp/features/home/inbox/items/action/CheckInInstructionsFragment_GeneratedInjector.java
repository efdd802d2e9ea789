/*
 * Hilt entry point the component implements to inject a CheckInInstructionsFragment.
 */
package com.soldevik.guestapp.features.home.inbox.items.action;

public interface CheckInInstructionsFragment_GeneratedInjector {
  void injectCheckInInstructionsFragment(CheckInInstructionsFragment checkInInstructionsFragment);
}
