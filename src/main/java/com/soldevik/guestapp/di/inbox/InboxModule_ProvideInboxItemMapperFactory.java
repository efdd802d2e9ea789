/*
 * Supplies InboxItemMapper objects from InboxModule.INSTANCE. It needs no dependencies, so one
 * stateless factory instance is shared by all callers.
 */
package com.soldevik.guestapp.di.inbox;

import com.soldevik.inbox.models.InboxItemMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InboxModule_ProvideInboxItemMapperFactory implements Factory<InboxItemMapper> {
  @Override
  public InboxItemMapper get() {
    return provideInboxItemMapper();
  }

  public static InboxModule_ProvideInboxItemMapperFactory create() {
    // InstanceHolder is loaded only when create first runs, and JVM class initialization makes
    // that single instance thread-safe without locks.
    return InboxModule_ProvideInboxItemMapperFactory.InstanceHolder.INSTANCE;
  }

  public static InboxItemMapper provideInboxItemMapper() {
    return Preconditions.checkNotNullFromProvides(InboxModule.INSTANCE.provideInboxItemMapper());
  }

  private static final class InstanceHolder {
    private static final InboxModule_ProvideInboxItemMapperFactory INSTANCE = new InboxModule_ProvideInboxItemMapperFactory();
  }
}
