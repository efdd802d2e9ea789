/*
 * Adds the welcome worker's assisted factory to a Dagger map under a key that must equal the
 * worker's fully qualified class name, which lookups use.
 */
package com.soldevik.guestapp.features.home.arch.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface WelcomeNotificationWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.soldevik.guestapp.features.home.arch.worker.WelcomeNotificationWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      WelcomeNotificationWorker_AssistedFactory factory);
}
