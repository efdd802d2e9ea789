/*
 * Supplies InboxListItemMapper objects by reading a DifferenceFromTodayTimelineFormatter from its
 * provider and passing it to InboxModule.INSTANCE.provideInboxListItemMapper.
 */
package com.soldevik.guestapp.di.inbox;

import com.soldevik.formatter.timeline.DifferenceFromTodayTimelineFormatter;
import com.soldevik.guestapp.features.home.inbox.list.ui.items.InboxListItemMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InboxModule_ProvideInboxListItemMapperFactory implements Factory<InboxListItemMapper> {
  /**
   * Kept as a Provider so the timeline formatter is resolved only when a mapper is requested.
   */
  private final Provider<DifferenceFromTodayTimelineFormatter> differenceFromTodayTimelineFormatterProvider;

  public InboxModule_ProvideInboxListItemMapperFactory(
      Provider<DifferenceFromTodayTimelineFormatter> differenceFromTodayTimelineFormatterProvider) {
    this.differenceFromTodayTimelineFormatterProvider = differenceFromTodayTimelineFormatterProvider;
  }

  @Override
  public InboxListItemMapper get() {
    // Each call asks the provider again and has the module build a new mapper; this factory caches
    // nothing.
    return provideInboxListItemMapper(differenceFromTodayTimelineFormatterProvider.get());
  }

  public static InboxModule_ProvideInboxListItemMapperFactory create(
      Provider<DifferenceFromTodayTimelineFormatter> differenceFromTodayTimelineFormatterProvider) {
    return new InboxModule_ProvideInboxListItemMapperFactory(differenceFromTodayTimelineFormatterProvider);
  }

  public static InboxListItemMapper provideInboxListItemMapper(
      DifferenceFromTodayTimelineFormatter differenceFromTodayTimelineFormatter) {
    // A null mapper from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(InboxModule.INSTANCE.provideInboxListItemMapper(differenceFromTodayTimelineFormatter));
  }
}
