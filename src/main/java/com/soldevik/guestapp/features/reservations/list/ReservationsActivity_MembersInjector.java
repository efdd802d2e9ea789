/*
 * Fills the dependency fields of an existing ReservationsActivity instead of constructing it. The
 * injector holds one Provider per field, and injectMembers pulls one value from each provider and
 * routes it through a static setter that assigns the activity's field directly. Because these
 * assignments reach the fields from the same package, those fields cannot be private. Code in the
 * activity can rely on these five fields only after injectMembers has run for that instance.
 */
package com.soldevik.guestapp.features.reservations.list;

import com.soldevik.buildconfigprovider.BuildConfigProvider;
import com.soldevik.densityurl.DynamicUrlCreator;
import com.soldevik.guestapp.core.imageload.BGImageLoader;
import com.soldevik.navigation.Navigator;
import com.soldevik.reservation.analytics.ReservationAnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationsActivity_MembersInjector implements MembersInjector<ReservationsActivity> {
  private final Provider<ReservationAnalyticsTracker> reservationAnalyticsTrackerProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Despite the name, this field is the Provider that supplies a BuildConfigProvider, not the
   * BuildConfigProvider itself.
   */
  private final Provider<BuildConfigProvider> buildConfigProvider;

  private final Provider<BGImageLoader> bgImageLoaderProvider;

  private final Provider<DynamicUrlCreator> dynamicUrlCreatorProvider;

  public ReservationsActivity_MembersInjector(
      Provider<ReservationAnalyticsTracker> reservationAnalyticsTrackerProvider,
      Provider<Navigator> navigatorProvider, Provider<BuildConfigProvider> buildConfigProvider,
      Provider<BGImageLoader> bgImageLoaderProvider,
      Provider<DynamicUrlCreator> dynamicUrlCreatorProvider) {
    this.reservationAnalyticsTrackerProvider = reservationAnalyticsTrackerProvider;
    this.navigatorProvider = navigatorProvider;
    this.buildConfigProvider = buildConfigProvider;
    this.bgImageLoaderProvider = bgImageLoaderProvider;
    this.dynamicUrlCreatorProvider = dynamicUrlCreatorProvider;
  }

  public static MembersInjector<ReservationsActivity> create(
      Provider<ReservationAnalyticsTracker> reservationAnalyticsTrackerProvider,
      Provider<Navigator> navigatorProvider, Provider<BuildConfigProvider> buildConfigProvider,
      Provider<BGImageLoader> bgImageLoaderProvider,
      Provider<DynamicUrlCreator> dynamicUrlCreatorProvider) {
    // Argument order matches the constructor's parameter order, so a new dependency must be added
    // in the same position in both.
    return new ReservationsActivity_MembersInjector(reservationAnalyticsTrackerProvider, navigatorProvider, buildConfigProvider, bgImageLoaderProvider, dynamicUrlCreatorProvider);
  }

  @Override
  public void injectMembers(ReservationsActivity instance) {
    // Each call to injectMembers asks every provider again, so injecting the same activity twice
    // may store different objects if a binding is unscoped.
    injectReservationAnalyticsTracker(instance, reservationAnalyticsTrackerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectBuildConfigProvider(instance, buildConfigProvider.get());
    injectBgImageLoader(instance, bgImageLoaderProvider.get());
    injectDynamicUrlCreator(instance, dynamicUrlCreatorProvider.get());
  }

  /**
   * The static setters let a caller set a single field without building a full injector.
   */
  public static void injectReservationAnalyticsTracker(ReservationsActivity instance,
      ReservationAnalyticsTracker reservationAnalyticsTracker) {
    instance.reservationAnalyticsTracker = reservationAnalyticsTracker;
  }

  public static void injectNavigator(ReservationsActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectBuildConfigProvider(ReservationsActivity instance,
      BuildConfigProvider buildConfigProvider) {
    // The parameter shares its name with the injector's provider field but holds the unwrapped
    // BuildConfigProvider value.
    instance.buildConfigProvider = buildConfigProvider;
  }

  public static void injectBgImageLoader(ReservationsActivity instance,
      BGImageLoader bgImageLoader) {
    instance.bgImageLoader = bgImageLoader;
  }

  public static void injectDynamicUrlCreator(ReservationsActivity instance,
      DynamicUrlCreator dynamicUrlCreator) {
    instance.dynamicUrlCreator = dynamicUrlCreator;
  }
}
