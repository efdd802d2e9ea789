/*
 * Builds a FeedbackRemoteRepo from a Retrofit instance through FeedbackModule.INSTANCE. Retrofit
 * is held as a Provider and fetched only inside get, and create returns a new factory around it.
 */
package com.soldevik.guestapp.di.inbox;

import com.soldevik.guestapp.features.home.inbox.items.feedback.arch.remote.FeedbackRemoteRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FeedbackModule_ProvideFeedbackRemoteRepoFactory implements Factory<FeedbackRemoteRepo> {
    private final Provider<Retrofit> retrofitProvider;

    public FeedbackModule_ProvideFeedbackRemoteRepoFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public FeedbackRemoteRepo get() {
        // Each get fetches Retrofit and calls the module again, because no repository is cached
        // here.
        return provideFeedbackRemoteRepo(retrofitProvider.get());
    }

    public static FeedbackModule_ProvideFeedbackRemoteRepoFactory create(
            Provider<Retrofit> retrofitProvider) {
        return new FeedbackModule_ProvideFeedbackRemoteRepoFactory(retrofitProvider);
    }

    public static FeedbackRemoteRepo provideFeedbackRemoteRepo(Retrofit retrofit) {
        // A null repository from the module throws a NullPointerException at this point.
        return Preconditions.checkNotNullFromProvides(FeedbackModule.INSTANCE.provideFeedbackRemoteRepo(retrofit));
    }
}
