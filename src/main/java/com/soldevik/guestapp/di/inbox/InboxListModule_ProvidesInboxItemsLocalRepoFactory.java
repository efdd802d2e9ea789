/*
 * Builds an InboxItemsLocalRepo from the GuestAppDatabase by delegating to
 * InboxListModule.INSTANCE. The database is fetched through its Provider on each get, so nothing
 * is opened when the factory is built. The resulting type is one of the inputs of
 * FeedbackModule_ProvidePostFeedbackUseCaseFactory.
 */
package com.soldevik.guestapp.di.inbox;

import com.soldevik.guestapp.database.GuestAppDatabase;
import com.soldevik.inbox.arch.local.InboxItemsLocalRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InboxListModule_ProvidesInboxItemsLocalRepoFactory implements Factory<InboxItemsLocalRepo> {
    // Read once per get and handed straight to the module.
    private final Provider<GuestAppDatabase> databaseProvider;

    public InboxListModule_ProvidesInboxItemsLocalRepoFactory(
            Provider<GuestAppDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public InboxItemsLocalRepo get() {
        // No repository is cached here, so each get calls the module again with the current
        // database.
        return providesInboxItemsLocalRepo(databaseProvider.get());
    }

    public static InboxListModule_ProvidesInboxItemsLocalRepoFactory create(
            Provider<GuestAppDatabase> databaseProvider) {
        // Returns a new factory per call, each wrapping the given Provider.
        return new InboxListModule_ProvidesInboxItemsLocalRepoFactory(databaseProvider);
    }

    public static InboxItemsLocalRepo providesInboxItemsLocalRepo(GuestAppDatabase database) {
        // A null repository from the module throws a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(InboxListModule.INSTANCE.providesInboxItemsLocalRepo(database));
    }
}
