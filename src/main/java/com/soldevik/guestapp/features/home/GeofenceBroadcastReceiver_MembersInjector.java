/*
 * Fills the four injected fields of a GeofenceBroadcastReceiver that has already been constructed
 * elsewhere. The constructor or create keeps one provider per dependency. injectMembers resolves
 * those providers in a fixed order and hands each value to a static setter, which writes the
 * receiver's field directly. The static setters can also be called alone to set one field, for
 * example in a test.
 */
package com.soldevik.guestapp.features.home;

import com.soldevik.guestapp.features.geofencing.GeofenceManager;
import com.soldevik.logger.Logger;
import com.soldevik.reservation.arch.GetReservationUseCase;
import com.soldevik.synchronization.BackgroundScheduler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeofenceBroadcastReceiver_MembersInjector implements MembersInjector<GeofenceBroadcastReceiver> {
  private final Provider<GetReservationUseCase> getReservationUseCaseProvider;

  private final Provider<GeofenceManager> geofenceManagerProvider;

  private final Provider<BackgroundScheduler> backgroundSchedulerProvider;

  private final Provider<Logger> loggerProvider;

  public GeofenceBroadcastReceiver_MembersInjector(
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<GeofenceManager> geofenceManagerProvider,
      Provider<BackgroundScheduler> backgroundSchedulerProvider, Provider<Logger> loggerProvider) {
    this.getReservationUseCaseProvider = getReservationUseCaseProvider;
    this.geofenceManagerProvider = geofenceManagerProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<GeofenceBroadcastReceiver> create(
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<GeofenceManager> geofenceManagerProvider,
      Provider<BackgroundScheduler> backgroundSchedulerProvider, Provider<Logger> loggerProvider) {
    return new GeofenceBroadcastReceiver_MembersInjector(getReservationUseCaseProvider, geofenceManagerProvider, backgroundSchedulerProvider, loggerProvider);
  }

  /**
   * Resolves the use case, geofence manager, scheduler and logger in that order. If a provider
   * throws, the fields after it keep their previous values. Each call asks the providers again
   * rather than reusing earlier results.
   */
  @Override
  public void injectMembers(GeofenceBroadcastReceiver instance) {
    injectGetReservationUseCase(instance, getReservationUseCaseProvider.get());
    injectGeofenceManager(instance, geofenceManagerProvider.get());
    injectBackgroundScheduler(instance, backgroundSchedulerProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Writes straight into the receiver's field, so that field must be visible from this package. No
   * null check is made.
   */
  public static void injectGetReservationUseCase(GeofenceBroadcastReceiver instance,
      GetReservationUseCase getReservationUseCase) {
    instance.getReservationUseCase = getReservationUseCase;
  }

  public static void injectGeofenceManager(GeofenceBroadcastReceiver instance,
      GeofenceManager geofenceManager) {
    instance.geofenceManager = geofenceManager;
  }

  public static void injectBackgroundScheduler(GeofenceBroadcastReceiver instance,
      BackgroundScheduler backgroundScheduler) {
    instance.backgroundScheduler = backgroundScheduler;
  }

  public static void injectLogger(GeofenceBroadcastReceiver instance, Logger logger) {
    instance.logger = logger;
  }
}
