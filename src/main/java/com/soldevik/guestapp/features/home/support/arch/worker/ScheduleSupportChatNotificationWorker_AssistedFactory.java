/*
 * Declares the assisted factory that Hilt's worker factory uses to build
 * ScheduleSupportChatNotificationWorker from a Context and WorkerParameters.
 */
package com.soldevik.guestapp.features.home.support.arch.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface ScheduleSupportChatNotificationWorker_AssistedFactory extends WorkerAssistedFactory<ScheduleSupportChatNotificationWorker> {
}
