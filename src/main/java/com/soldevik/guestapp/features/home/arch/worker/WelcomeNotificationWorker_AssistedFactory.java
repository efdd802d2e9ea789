/*
 * Assisted factory contract that builds a WelcomeNotificationWorker from a WorkManager-supplied
 * context and worker parameters.
 */
package com.soldevik.guestapp.features.home.arch.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface WelcomeNotificationWorker_AssistedFactory extends WorkerAssistedFactory<WelcomeNotificationWorker> {
}
