/*
 * Builds a FeedbackLocalRepo from the GuestAppDatabase by delegating to FeedbackModule.INSTANCE.
 * The database comes through a Provider that is read at each get, so constructing the factory does
 * not touch the database. The same database type also feeds
 * InboxListModule_ProvidesInboxItemsLocalRepoFactory.
 */
package com.soldevik.guestapp.di.inbox;

import com.soldevik.guestapp.database.GuestAppDatabase;
import com.soldevik.guestapp.features.home.inbox.items.feedback.arch.local.FeedbackLocalRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FeedbackModule_ProvideFeedbackLocalRepoFactory implements Factory<FeedbackLocalRepo> {
    // Read once per get; the database is passed straight to the module.
    private final Provider<GuestAppDatabase> databaseProvider;

    public FeedbackModule_ProvideFeedbackLocalRepoFactory(Provider<GuestAppDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public FeedbackLocalRepo get() {
        return provideFeedbackLocalRepo(databaseProvider.get());
    }

    public static FeedbackModule_ProvideFeedbackLocalRepoFactory create(
            Provider<GuestAppDatabase> databaseProvider) {
        // Returns a new factory per call, each wrapping the Provider it was given.
        return new FeedbackModule_ProvideFeedbackLocalRepoFactory(databaseProvider);
    }

    public static FeedbackLocalRepo provideFeedbackLocalRepo(GuestAppDatabase database) {
        // Throws a NullPointerException if the module returns null for the repository.
        return Preconditions.checkNotNullFromProvides(FeedbackModule.INSTANCE.provideFeedbackLocalRepo(database));
    }
}
