/*
 * Adds the inbox fetch worker's assisted factory to a Dagger map under a key that must equal the
 * worker's fully qualified class name, which lookups use.
 */
package com.soldevik.guestapp.features.home.inbox.arch.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface InboxItemsFetchWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.soldevik.guestapp.features.home.inbox.arch.worker.InboxItemsFetchWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      InboxItemsFetchWorker_AssistedFactory factory);
}
