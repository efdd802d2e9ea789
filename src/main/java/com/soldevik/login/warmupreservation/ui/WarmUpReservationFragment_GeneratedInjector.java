/*
 * Declares one method that takes a WarmUpReservationFragment for injection.
 */
package com.soldevik.login.warmupreservation.ui;

public interface WarmUpReservationFragment_GeneratedInjector {
  void injectWarmUpReservationFragment(WarmUpReservationFragment warmUpReservationFragment);
}
