/*
 * Declares one method that takes a ThirdPartyParkingDetailFragment to inject.
 */
package com.soldevik.amenities.parking.thirdparty.ui;

public interface ThirdPartyParkingDetailFragment_GeneratedInjector {
  void injectThirdPartyParkingDetailFragment(
      ThirdPartyParkingDetailFragment thirdPartyParkingDetailFragment);
}
