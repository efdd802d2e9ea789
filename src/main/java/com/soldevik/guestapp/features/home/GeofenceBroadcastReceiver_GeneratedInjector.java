/*
 * Declares the hook through which a component injects a geofence broadcast receiver.
 */
package com.soldevik.guestapp.features.home;

public interface GeofenceBroadcastReceiver_GeneratedInjector {
  void injectGeofenceBroadcastReceiver(GeofenceBroadcastReceiver geofenceBroadcastReceiver);
}
