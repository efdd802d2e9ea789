/*
 * Fills injected fields of a HomeActivity, which the platform creates rather than the dependency
 * graph. Providers are passed in once through the constructor or the static create and kept in
 * final fields. They are resolved each time injectMembers runs. Each resolved value passes through
 * a static setter that writes the activity field directly, so the setters can also set a single
 * field without touching the others.
 */
package com.soldevik.guestapp.features.home;

import com.soldevik.guestapp.features.home.analytics.HomeAnalyticsTracker;
import com.soldevik.inappreview.arch.viewmodel.ReviewViewModelFactory;
import com.soldevik.inbox.prompt.InboxPromptNavigator;
import com.soldevik.synchronization.BackgroundScheduler;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills four injected fields of an already-created HomeActivity from the stored providers.
 */
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * Supplies the inbox prompt navigator. The provider, not this class, decides whether each get
   * returns a new or a shared object.
   */
  private final Provider<InboxPromptNavigator> inboxPromptNavigatorProvider;

  private final Provider<HomeAnalyticsTracker> homeAnalyticsTrackerProvider;

  private final Provider<BackgroundScheduler> backgroundSchedulerProvider;

  private final Provider<ReviewViewModelFactory> reviewViewModelFactoryProvider;

  public HomeActivity_MembersInjector(Provider<InboxPromptNavigator> inboxPromptNavigatorProvider,
      Provider<HomeAnalyticsTracker> homeAnalyticsTrackerProvider,
      Provider<BackgroundScheduler> backgroundSchedulerProvider,
      Provider<ReviewViewModelFactory> reviewViewModelFactoryProvider) {
    this.inboxPromptNavigatorProvider = inboxPromptNavigatorProvider;
    this.homeAnalyticsTrackerProvider = homeAnalyticsTrackerProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.reviewViewModelFactoryProvider = reviewViewModelFactoryProvider;
  }

  /**
   * Builds the injector with the same four providers as the constructor, in the same order. All
   * four types differ, so a swapped argument fails to compile.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<InboxPromptNavigator> inboxPromptNavigatorProvider,
      Provider<HomeAnalyticsTracker> homeAnalyticsTrackerProvider,
      Provider<BackgroundScheduler> backgroundSchedulerProvider,
      Provider<ReviewViewModelFactory> reviewViewModelFactoryProvider) {
    return new HomeActivity_MembersInjector(inboxPromptNavigatorProvider, homeAnalyticsTrackerProvider, backgroundSchedulerProvider, reviewViewModelFactoryProvider);
  }

  /**
   * Each call resolves all four providers again, in this order. A throw leaves the later fields
   * unassigned.
   */
  @Override
  public void injectMembers(HomeActivity instance) {
    injectInboxPromptNavigator(instance, inboxPromptNavigatorProvider.get());
    injectHomeAnalyticsTracker(instance, homeAnalyticsTrackerProvider.get());
    injectBackgroundScheduler(instance, backgroundSchedulerProvider.get());
    injectReviewViewModelFactory(instance, reviewViewModelFactoryProvider.get());
  }

  /**
   * Assigns the field as given. A null value is stored without complaint, and the field must be
   * reachable from this package.
   */
  public static void injectInboxPromptNavigator(HomeActivity instance,
      InboxPromptNavigator inboxPromptNavigator) {
    instance.inboxPromptNavigator = inboxPromptNavigator;
  }

  public static void injectHomeAnalyticsTracker(HomeActivity instance,
      HomeAnalyticsTracker homeAnalyticsTracker) {
    instance.homeAnalyticsTracker = homeAnalyticsTracker;
  }

  public static void injectBackgroundScheduler(HomeActivity instance,
      BackgroundScheduler backgroundScheduler) {
    instance.backgroundScheduler = backgroundScheduler;
  }

  /**
   * Overwrites any value set before, so calling it after injectMembers replaces the factory that
   * injection put there.
   */
  public static void injectReviewViewModelFactory(HomeActivity instance,
      ReviewViewModelFactory reviewViewModelFactory) {
    instance.reviewViewModelFactory = reviewViewModelFactory;
  }
}
