/*
 * Dagger wiring for the CX agent feature. A Retrofit service is wrapped in a remote repo, and a
 * DAO from GuestAppDatabase is wrapped in a local repo. FetchAgentsUseCaseImpl combines both repos
 * with the mapper, a rate limiter and the logger. GetCXAgentUseCaseImpl and
 * ObserveCXAgentUseCaseImpl each take the reservation use case, the fetch use case, the local repo
 * and the mapper, so both go through the same singleton fetch path. The rate limiter is also a
 * singleton, so one limiter instance stays with the component for its whole life.
 */
package com.soldevik.guestapp.di.cxagent

import com.soldevik.cxagent.arch.FetchAgentsUseCase
import com.soldevik.cxagent.arch.FetchAgentsUseCaseImpl
import com.soldevik.cxagent.arch.FetchCXAgentsInMemoryRateLimiter
import com.soldevik.cxagent.arch.FetchCXAgentsTTLProvider
import com.soldevik.cxagent.arch.GetCXAgentUseCase
import com.soldevik.cxagent.arch.GetCXAgentUseCaseImpl
import com.soldevik.cxagent.arch.ObserveCXAgentUseCase
import com.soldevik.cxagent.arch.ObserveCXAgentUseCaseImpl
import com.soldevik.cxagent.arch.local.CXAgentLocalRepo
import com.soldevik.cxagent.arch.local.CXAgentLocalRepoImpl
import com.soldevik.cxagent.arch.remote.CXAgentRemoteRepo
import com.soldevik.cxagent.arch.remote.CXAgentRemoteRepoImpl
import com.soldevik.cxagent.arch.remote.CXAgentService
import com.soldevik.cxagent.models.CXAgentMapper
import com.soldevik.guestapp.core.clock.millis.CurrentMillisProvider
import com.soldevik.guestapp.core.platform.cache.ttldata.InMemoryRateLimiterImpl
import com.soldevik.guestapp.database.GuestAppDatabase
import com.soldevik.guestapp.di.network.AuthenticatedRetrofit
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.logger.Logger
import com.soldevik.reservation.arch.GetReservationUseCase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object CXAgentModule {

    @Provides
    @Singleton
    fun provideCXAgentRemoteRepo(
        @AuthenticatedRetrofit retrofit: Retrofit
    ): CXAgentRemoteRepo {
        // The service is created from the @AuthenticatedRetrofit instance, so its calls use that
        // qualified Retrofit rather than an unqualified one.
        val cxAgentService = retrofit.create(CXAgentService::class.java)
        return CXAgentRemoteRepoImpl(cxAgentService)
    }

    @Provides
    @Singleton
    fun provideCXAgentMapper(): CXAgentMapper =
        CXAgentMapper()

    /**
     * This binding has no scope, so each request gets a new CXAgentLocalRepoImpl. The DAO inside
     * it still comes from the singleton GuestAppDatabase.
     */
    @Provides
    fun providesCXAgentLocalRepo(
        guestAppDatabase: GuestAppDatabase,
    ): CXAgentLocalRepo =
        CXAgentLocalRepoImpl(
            guestAppDatabase.cxAgentDao()
        )

    /**
     * This binding has no scope, so each injection site gets its own GetCXAgentUseCaseImpl. The
     * fetch use case and mapper it holds are shared singletons.
     */
    @Provides
    fun providesGetCXAgentUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase,
        fetchAgentsUseCase: FetchAgentsUseCase,
        cxAgentLocalRepo: CXAgentLocalRepo,
        cxAgentMapper: CXAgentMapper,
    ): GetCXAgentUseCase =
        GetCXAgentUseCaseImpl(
            appCoroutineDispatchers,
            getReservationUseCase,
            fetchAgentsUseCase,
            cxAgentLocalRepo,
            cxAgentMapper,
        )

    /**
     * Unlike GetCXAgentUseCase, this binding is a singleton and also receives the Logger. Every
     * observer therefore shares one ObserveCXAgentUseCaseImpl.
     */
    @Provides
    @Singleton
    fun providesObserveCXAgentUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase,
        fetchAgentsUseCase: FetchAgentsUseCase,
        cxAgentLocalRepo: CXAgentLocalRepo,
        cxAgentMapper: CXAgentMapper,
        logger: Logger,
    ): ObserveCXAgentUseCase =
        ObserveCXAgentUseCaseImpl(
            appCoroutineDispatchers,
            getReservationUseCase,
            fetchAgentsUseCase,
            cxAgentLocalRepo,
            cxAgentMapper,
            logger
        )

    /**
     * Because this is a singleton, every use case that depends on fetching shares one
     * FetchAgentsUseCaseImpl, and with it the one rate limiter.
     */
    @Singleton
    @Provides
    fun providesFetchAgentsUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        cxAgentRemoteRepo: CXAgentRemoteRepo,
        cxAgentLocalRepo: CXAgentLocalRepo,
        cxAgentMapper: CXAgentMapper,
        fetchCXAgentsInMemoryRateLimiter: FetchCXAgentsInMemoryRateLimiter,
        logger: Logger,
    ): FetchAgentsUseCase =
        FetchAgentsUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            cxAgentRemoteRepo = cxAgentRemoteRepo,
            cxAgentLocalRepo = cxAgentLocalRepo,
            cxAgentMapper = cxAgentMapper,
            fetchCXAgentsInMemoryRateLimiter = fetchCXAgentsInMemoryRateLimiter,
            logger = logger
        )

    /**
     * Builds one InMemoryRateLimiterImpl that reads time from CurrentMillisProvider and takes its
     * TTL from a new FetchCXAgentsTTLProvider, then wraps it in FetchCXAgentsInMemoryRateLimiter.
     */
    @Singleton
    @Provides
    fun providesFetchCXAgentsInMemoryRateLimiter(
        currentMillisProvider: CurrentMillisProvider
    ): FetchCXAgentsInMemoryRateLimiter =
        FetchCXAgentsInMemoryRateLimiter(
            InMemoryRateLimiterImpl(
                currentMillisProvider = currentMillisProvider,
                ttlProvider = FetchCXAgentsTTLProvider()
            )
        )
}
