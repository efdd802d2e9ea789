/*
 * Fills four fields of an InboxItemRouterFragment. injectMembers takes one value from each
 * provider and writes it through a static setter per field. The setters assign the fields
 * directly, so those fields must be visible to this package and must not be final. Each
 * injectMembers call reads every provider again, so injecting the same fragment twice replaces the
 * earlier values.
 */
package com.soldevik.guestapp.features.home.inbox.router.ui;

import com.soldevik.buildconfigprovider.BuildConfigProvider;
import com.soldevik.inbox.InboxNavigator;
import com.soldevik.inbox.movein.feedback.MoveInFeedbackNavigator;
import com.soldevik.inbox.overallfeedback.OverallFeedbackNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InboxItemRouterFragment_MembersInjector implements MembersInjector<InboxItemRouterFragment> {
  private final Provider<InboxNavigator> inboxNavigatorProvider;

  private final Provider<MoveInFeedbackNavigator> moveInFeedbackNavigatorProvider;

  private final Provider<OverallFeedbackNavigator> overallFeedbackNavigatorProvider;

  /**
   * The name drops the "Provider" suffix the other fields use, but the field still holds a
   * Provider of BuildConfigProvider. Its get returns the BuildConfigProvider itself.
   */
  private final Provider<BuildConfigProvider> buildConfigProvider;

  public InboxItemRouterFragment_MembersInjector(Provider<InboxNavigator> inboxNavigatorProvider,
      Provider<MoveInFeedbackNavigator> moveInFeedbackNavigatorProvider,
      Provider<OverallFeedbackNavigator> overallFeedbackNavigatorProvider,
      Provider<BuildConfigProvider> buildConfigProvider) {
    this.inboxNavigatorProvider = inboxNavigatorProvider;
    this.moveInFeedbackNavigatorProvider = moveInFeedbackNavigatorProvider;
    this.overallFeedbackNavigatorProvider = overallFeedbackNavigatorProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  /**
   * Returns the same injector as the constructor, typed as MembersInjector.
   */
  public static MembersInjector<InboxItemRouterFragment> create(
      Provider<InboxNavigator> inboxNavigatorProvider,
      Provider<MoveInFeedbackNavigator> moveInFeedbackNavigatorProvider,
      Provider<OverallFeedbackNavigator> overallFeedbackNavigatorProvider,
      Provider<BuildConfigProvider> buildConfigProvider) {
    return new InboxItemRouterFragment_MembersInjector(inboxNavigatorProvider, moveInFeedbackNavigatorProvider, overallFeedbackNavigatorProvider, buildConfigProvider);
  }

  @Override
  public void injectMembers(InboxItemRouterFragment instance) {
    // Fields are written in this order, so a failure in a later provider leaves the earlier fields
    // already set.
    injectInboxNavigator(instance, inboxNavigatorProvider.get());
    injectMoveInFeedbackNavigator(instance, moveInFeedbackNavigatorProvider.get());
    injectOverallFeedbackNavigator(instance, overallFeedbackNavigatorProvider.get());
    injectBuildConfigProvider(instance, buildConfigProvider.get());
  }

  /**
   * The static setters let other code inject a single field without building this class.
   */
  public static void injectInboxNavigator(InboxItemRouterFragment instance,
      InboxNavigator inboxNavigator) {
    instance.inboxNavigator = inboxNavigator;
  }

  public static void injectMoveInFeedbackNavigator(InboxItemRouterFragment instance,
      MoveInFeedbackNavigator moveInFeedbackNavigator) {
    instance.moveInFeedbackNavigator = moveInFeedbackNavigator;
  }

  public static void injectOverallFeedbackNavigator(InboxItemRouterFragment instance,
      OverallFeedbackNavigator overallFeedbackNavigator) {
    instance.overallFeedbackNavigator = overallFeedbackNavigator;
  }

  public static void injectBuildConfigProvider(InboxItemRouterFragment instance,
      BuildConfigProvider buildConfigProvider) {
    instance.buildConfigProvider = buildConfigProvider;
  }
}
