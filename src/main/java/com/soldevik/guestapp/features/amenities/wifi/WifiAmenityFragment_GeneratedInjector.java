/*
 * Declares one method through which a component injects a WifiAmenityFragment's members.
 */
package com.soldevik.guestapp.features.amenities.wifi;

public interface WifiAmenityFragment_GeneratedInjector {
  void injectWifiAmenityFragment(WifiAmenityFragment wifiAmenityFragment);
}
