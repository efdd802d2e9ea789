/*
 * Assembles the user feature: a Retrofit-backed remote repo, a database-backed local repo, a
 * shared UserMapper and two use cases on top. GetUserUseCaseImpl depends on
 * FetchAndStoreUserUseCase as well as the local repo, while FetchAndStoreUserUseCaseImpl takes
 * both repos. The fetch use case must therefore be buildable without GetUserUseCase, or Dagger
 * reports a cycle. All bindings are Singleton-scoped, so both use cases receive the same repo and
 * mapper instances.
 */
package com.soldevik.guestapp.di.user

import com.soldevik.guestapp.database.GuestAppDatabase
import com.soldevik.guestapp.di.network.AuthenticatedRetrofit
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.user.arch.FetchAndStoreUserUseCase
import com.soldevik.user.arch.FetchAndStoreUserUseCaseImpl
import com.soldevik.user.arch.GetUserUseCase
import com.soldevik.user.arch.GetUserUseCaseImpl
import com.soldevik.user.arch.local.UserLocalRepo
import com.soldevik.user.arch.local.UserLocalRepoImpl
import com.soldevik.user.arch.remote.UserRemoteRepo
import com.soldevik.user.arch.remote.UserRemoteRepoImpl
import com.soldevik.user.arch.remote.UserService
import com.soldevik.user.models.UserMapper
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object UserModule {

    @Singleton
    @Provides
    fun providesUserMapper(): UserMapper {
        return UserMapper()
    }

    @Singleton
    @Provides
    fun providesUserRemoteRepo(
        @AuthenticatedRetrofit retrofit: Retrofit,
    ): UserRemoteRepo {
        // Retrofit generates the UserService implementation from the instance bound under the
        // AuthenticatedRetrofit qualifier, so its calls go through that instance's configuration.
        val userService = retrofit.create(UserService::class.java)
        return UserRemoteRepoImpl(
            userService,
        )
    }

    @Provides
    @Singleton
    fun providesUserLocalRepo(
        guestAppDatabase: GuestAppDatabase,
    ): UserLocalRepo {
        return UserLocalRepoImpl(
            guestAppDatabase,
        )
    }

    @Provides
    @Singleton
    fun provideGetUserUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        userLocalRepo: UserLocalRepo,
        fetchAndStoreUserUseCase: FetchAndStoreUserUseCase,
        userMapper: UserMapper,
    ): GetUserUseCase {
        return GetUserUseCaseImpl(
            appCoroutineDispatchers,
            userLocalRepo,
            fetchAndStoreUserUseCase,
            userMapper,
        )
    }

    @Provides
    @Singleton
    fun provideFetchAndStoreUserUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        userRemoteRepo: UserRemoteRepo,
        userLocalRepo: UserLocalRepo,
        userMapper: UserMapper,
    ): FetchAndStoreUserUseCase {
        // Gets the same UserLocalRepo and UserMapper singletons as GetUserUseCaseImpl.
        return FetchAndStoreUserUseCaseImpl(
            appCoroutineDispatchers,
            userRemoteRepo,
            userLocalRepo,
            userMapper,
        )
    }
}
