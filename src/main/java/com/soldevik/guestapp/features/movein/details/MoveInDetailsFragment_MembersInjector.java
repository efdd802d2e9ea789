/*
 * Fills the six dependency fields of a MoveInDetailsFragment from providers held since
 * construction. injectMembers asks each provider for a value in a fixed order and hands it to a
 * static setter that writes one field. Because the setters are static, they can also be called
 * directly with values already in hand. Nothing here checks for null, so whatever a provider
 * returns is stored as is.
 */
package com.soldevik.guestapp.features.movein.details;

import com.soldevik.filesystem.FileSystem;
import com.soldevik.guestapp.core.imageload.BGImageLoader;
import com.soldevik.guestapp.features.movein.MoveInNavigator;
import com.soldevik.guestapp.features.movein.analytics.MoveInAnalyticsTracker;
import com.soldevik.guestapp.features.myplace.MyPlaceNavigator;
import com.soldevik.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoveInDetailsFragment_MembersInjector implements MembersInjector<MoveInDetailsFragment> {
  /**
   * Providers are stored rather than resolved, so nothing is fetched until injectMembers runs.
   * Every later injection asks the providers again instead of reusing earlier values.
   */
  private final Provider<FileSystem> fileSystemProvider;

  private final Provider<MyPlaceNavigator> myPlaceNavigatorProvider;

  private final Provider<MoveInNavigator> moveInNavigatorProvider;

  private final Provider<BGImageLoader> bgImageLoaderProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<MoveInAnalyticsTracker> moveInAnalyticsTrackerProvider;

  public MoveInDetailsFragment_MembersInjector(Provider<FileSystem> fileSystemProvider,
      Provider<MyPlaceNavigator> myPlaceNavigatorProvider,
      Provider<MoveInNavigator> moveInNavigatorProvider,
      Provider<BGImageLoader> bgImageLoaderProvider, Provider<Navigator> navigatorProvider,
      Provider<MoveInAnalyticsTracker> moveInAnalyticsTrackerProvider) {
    this.fileSystemProvider = fileSystemProvider;
    this.myPlaceNavigatorProvider = myPlaceNavigatorProvider;
    this.moveInNavigatorProvider = moveInNavigatorProvider;
    this.bgImageLoaderProvider = bgImageLoaderProvider;
    this.navigatorProvider = navigatorProvider;
    this.moveInAnalyticsTrackerProvider = moveInAnalyticsTrackerProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers see only
   * injectMembers.
   */
  public static MembersInjector<MoveInDetailsFragment> create(
      Provider<FileSystem> fileSystemProvider,
      Provider<MyPlaceNavigator> myPlaceNavigatorProvider,
      Provider<MoveInNavigator> moveInNavigatorProvider,
      Provider<BGImageLoader> bgImageLoaderProvider, Provider<Navigator> navigatorProvider,
      Provider<MoveInAnalyticsTracker> moveInAnalyticsTrackerProvider) {
    return new MoveInDetailsFragment_MembersInjector(fileSystemProvider, myPlaceNavigatorProvider, moveInNavigatorProvider, bgImageLoaderProvider, navigatorProvider, moveInAnalyticsTrackerProvider);
  }

  @Override
  public void injectMembers(MoveInDetailsFragment instance) {
    // Each provider's get runs just before its own field is written, so a provider that throws
    // leaves the fields above it set and the ones below it untouched.
    injectFileSystem(instance, fileSystemProvider.get());
    injectMyPlaceNavigator(instance, myPlaceNavigatorProvider.get());
    injectMoveInNavigator(instance, moveInNavigatorProvider.get());
    injectBgImageLoader(instance, bgImageLoaderProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectMoveInAnalyticsTracker(instance, moveInAnalyticsTrackerProvider.get());
  }

  /**
   * Each setter writes one field straight onto the instance, so that field must be reachable from
   * this package. A second call simply overwrites the earlier value.
   */
  public static void injectFileSystem(MoveInDetailsFragment instance, FileSystem fileSystem) {
    instance.fileSystem = fileSystem;
  }

  public static void injectMyPlaceNavigator(MoveInDetailsFragment instance,
      MyPlaceNavigator myPlaceNavigator) {
    instance.myPlaceNavigator = myPlaceNavigator;
  }

  public static void injectMoveInNavigator(MoveInDetailsFragment instance,
      MoveInNavigator moveInNavigator) {
    instance.moveInNavigator = moveInNavigator;
  }

  public static void injectBgImageLoader(MoveInDetailsFragment instance,
      BGImageLoader bgImageLoader) {
    instance.bgImageLoader = bgImageLoader;
  }

  public static void injectNavigator(MoveInDetailsFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectMoveInAnalyticsTracker(MoveInDetailsFragment instance,
      MoveInAnalyticsTracker moveInAnalyticsTracker) {
    instance.moveInAnalyticsTracker = moveInAnalyticsTracker;
  }
}
