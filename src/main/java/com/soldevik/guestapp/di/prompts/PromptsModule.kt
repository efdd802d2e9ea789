/*
 * Wires the home prompts feature: a Retrofit-backed remote repo for prompt requests, and a fetch
 * use case that combines it with the move-out and inbox local repos and the inbox item mapper.
 * Both bindings are @Singleton, so the use case and its repo are created once per component.
 */
package com.soldevik.guestapp.di.prompts

import com.soldevik.guestapp.di.network.AuthenticatedRetrofit
import com.soldevik.guestapp.features.home.prompts.arch.FetchPromptsUseCase
import com.soldevik.guestapp.features.home.prompts.arch.FetchPromptsUseCaseImpl
import com.soldevik.guestapp.features.home.prompts.arch.remote.PromptsAPIService
import com.soldevik.guestapp.features.home.prompts.arch.remote.PromptsRemoteRepo
import com.soldevik.guestapp.features.home.prompts.arch.remote.PromptsRemoteRepoImpl
import com.soldevik.inbox.arch.local.InboxItemsLocalRepo
import com.soldevik.inbox.models.InboxItemMapper
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.myplace.moveout.arch.local.MoveOutLocalRepo

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
object PromptsModule {

    @Provides
    @Singleton
    fun providesPromptsRemoteRepo(
        @AuthenticatedRetrofit retrofit: Retrofit
    ): PromptsRemoteRepo {
        // The @AuthenticatedRetrofit qualifier selects the Retrofit binding carrying that
        // annotation, and create() returns a generated implementation of the service interface.
        val service = retrofit.create(PromptsAPIService::class.java)
        return PromptsRemoteRepoImpl(service)
    }

    @Provides
    @Singleton
    fun provideFetchPromptsUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        promptsRemoteRepo: PromptsRemoteRepo,
        moveOutLocalRepo: MoveOutLocalRepo,
        inboxItemsLocalRepo: InboxItemsLocalRepo,
        inboxItemMapper: InboxItemMapper
    ): FetchPromptsUseCase = FetchPromptsUseCaseImpl(
        appCoroutineDispatchers,
        promptsRemoteRepo,
        moveOutLocalRepo,
        inboxItemsLocalRepo,
        inboxItemMapper,
    )

}
