/*
 * Wires the promotion feature into Dagger. The mapper, navigator and selector are single shared
 * instances, and the local repo wraps the database's promote-options DAO. The options use case
 * combines the dispatchers, that repo and the mapper. Dagger resolves the graph from parameter
 * types, so the order of declarations here does not matter.
 */
package com.soldevik.guestapp.di.promotion

import com.soldevik.guestapp.database.GuestAppDatabase
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.promotion.PromotionNavigator
import com.soldevik.promotion.PromotionNavigatorImpl
import com.soldevik.promotion.arch.GetInboxItemPromoteOptionsUseCase
import com.soldevik.promotion.arch.GetInboxItemPromoteOptionsUseCaseImpl
import com.soldevik.promotion.arch.local.PromoteOptionsLocalRepo
import com.soldevik.promotion.arch.local.PromoteOptionsLocalRepoImpl
import com.soldevik.promotion.models.PromoteOptionMapper
import com.soldevik.promotion.selector.PromoteOptionSelector
import com.soldevik.promotion.selector.PromoteOptionSelectorImp

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object PromotionModule {

    @Provides
    @Singleton
    fun providePromoteOptionMapper(): PromoteOptionMapper =
        PromoteOptionMapper()

    @Provides
    @Singleton
    fun providePromotionNavigator(): PromotionNavigator =
        PromotionNavigatorImpl()

    /**
     * PromoteOptionSelectorImp is referenced rather than constructed, so every injection receives
     * that same existing instance.
     */
    @Provides
    @Singleton
    fun providePromoteOptionSelector(): PromoteOptionSelector =
        PromoteOptionSelectorImp

    /**
     * This binding has no scope annotation, so each injection point gets a new repo; the singleton
     * use case below keeps whichever one it received when it was created.
     */
    @Provides
    fun providesPromoteOptionsLocalRepo(
        guestAppDatabase: GuestAppDatabase
    ): PromoteOptionsLocalRepo {
        return PromoteOptionsLocalRepoImpl(guestAppDatabase.promoteOptionsDao())
    }

    @Singleton
    @Provides
    fun provideGetInboxItemPromoteOptionsUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        promoteOptionsLocalRepo: PromoteOptionsLocalRepo,
        mapper: PromoteOptionMapper
    ): GetInboxItemPromoteOptionsUseCase {
        return GetInboxItemPromoteOptionsUseCaseImpl(
            appCoroutineDispatchers,
            promoteOptionsLocalRepo,
            mapper,
        )
    }
}
