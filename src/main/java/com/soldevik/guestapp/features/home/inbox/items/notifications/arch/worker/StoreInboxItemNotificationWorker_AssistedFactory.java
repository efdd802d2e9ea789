/*
 * Declares a Dagger assisted factory that builds StoreInboxItemNotificationWorker objects from a
 * context and worker parameters.
 */
package com.soldevik.guestapp.features.home.inbox.items.notifications.arch.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface StoreInboxItemNotificationWorker_AssistedFactory extends WorkerAssistedFactory<StoreInboxItemNotificationWorker> {
}
