/*
 * Declares the method through which a ReservationsActivity receives its injected dependencies.
 */
package com.soldevik.guestapp.features.reservations.list;

// Enables injection for ReservationsActivity.
public interface ReservationsActivity_GeneratedInjector {
  void injectReservationsActivity(ReservationsActivity activity);
}
