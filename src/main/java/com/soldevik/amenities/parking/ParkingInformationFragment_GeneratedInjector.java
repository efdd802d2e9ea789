/*
 * Declares how a Dagger component fills the injected fields of a ParkingInformationFragment.
 */
package com.soldevik.amenities.parking;

public interface ParkingInformationFragment_GeneratedInjector {
  void injectParkingInformationFragment(ParkingInformationFragment parkingInformationFragment);
}
