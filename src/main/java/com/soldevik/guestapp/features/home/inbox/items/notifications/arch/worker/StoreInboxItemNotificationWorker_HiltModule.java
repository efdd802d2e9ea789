/*
 * Registers the worker's assisted factory in a Dagger map of worker factories keyed by string.
 */
package com.soldevik.guestapp.features.home.inbox.items.notifications.arch.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface StoreInboxItemNotificationWorker_HiltModule {
  /**
   * The map key is the worker's fully qualified class name. Renaming or moving the worker class
   * means this string must change to match.
   */
  @Binds
  @IntoMap
  @StringKey("com.soldevik.guestapp.features.home.inbox.items.notifications.arch.worker.StoreInboxItemNotificationWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      StoreInboxItemNotificationWorker_AssistedFactory factory);
}
