/*
 * Registers the worker's assisted factory in a string-keyed map under the worker's fully qualified
 * class name. A lookup by that exact name finds this factory, so the key must match the class
 * name.
 */
package com.soldevik.guestapp.features.home.inbox.list.arch.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SubmitInboxItemReadWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.soldevik.guestapp.features.home.inbox.list.arch.worker.SubmitInboxItemReadWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SubmitInboxItemReadWorker_AssistedFactory factory);
}
