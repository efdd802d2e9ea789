/*
 * Supplies InboxNavigator objects from InboxModule.INSTANCE with no inputs, through a single
 * shared factory instance.
 */
package com.soldevik.guestapp.di.inbox;

import com.soldevik.inbox.InboxNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InboxModule_ProvideInboxNavigatorFactory implements Factory<InboxNavigator> {
  @Override
  public InboxNavigator get() {
    // The factory holds no state, so get() simply delegates. A null from the module raises
    // NullPointerException in the static method below.
    return provideInboxNavigator();
  }

  public static InboxModule_ProvideInboxNavigatorFactory create() {
    return InboxModule_ProvideInboxNavigatorFactory.InstanceHolder.INSTANCE;
  }

  public static InboxNavigator provideInboxNavigator() {
    return Preconditions.checkNotNullFromProvides(InboxModule.INSTANCE.provideInboxNavigator());
  }

  private static final class InstanceHolder {
    private static final InboxModule_ProvideInboxNavigatorFactory INSTANCE = new InboxModule_ProvideInboxNavigatorFactory();
  }
}
