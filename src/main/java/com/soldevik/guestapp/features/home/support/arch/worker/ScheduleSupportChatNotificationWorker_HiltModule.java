/*
 * Registers the support-chat notification worker's assisted factory in the map that Hilt's worker
 * factory consults, keyed by the worker's fully qualified class name. The key must match that name
 * exactly, or the worker cannot be created through Hilt.
 */
package com.soldevik.guestapp.features.home.support.arch.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ScheduleSupportChatNotificationWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.soldevik.guestapp.features.home.support.arch.worker.ScheduleSupportChatNotificationWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      ScheduleSupportChatNotificationWorker_AssistedFactory factory);
}
