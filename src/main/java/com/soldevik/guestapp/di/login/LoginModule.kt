/*
 * Wires the login feature's two remote flows: Retrofit service to remote repo to use case, for
 * both requesting a magic link and signing in. Both services come from the Retrofit binding
 * qualified as @NonAuthenticatedRetrofit. The magic-link use case adds an HTTP error mapper, and
 * the sign-in use case also writes through user and auth dependencies. Every binding is a
 * singleton, and Dagger orders creation from the parameter lists.
 */
package com.soldevik.guestapp.di.login

import com.soldevik.authentication.AuthManager
import com.soldevik.guestapp.core.analytics.AnalyticsTracker
import com.soldevik.guestapp.di.network.NonAuthenticatedRetrofit
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.login.LoginNavigator
import com.soldevik.login.LoginNavigatorImpl
import com.soldevik.login.arch.LoginParamsMapper
import com.soldevik.login.arch.RequestMagicLinkHttpErrorMapper
import com.soldevik.login.arch.RequestMagicLinkHttpErrorMapperImp
import com.soldevik.login.arch.RequestMagicLinkUseCase
import com.soldevik.login.arch.RequestMagicLinkUseCaseImpl
import com.soldevik.login.arch.SignInUseCase
import com.soldevik.login.arch.SignInUseCaseImpl
import com.soldevik.login.arch.remote.MagicLinkRemoteRepo
import com.soldevik.login.arch.remote.MagicLinkRemoteRepoImpl
import com.soldevik.login.arch.remote.MagicLinkService
import com.soldevik.login.arch.remote.SignInRemoteRepo
import com.soldevik.login.arch.remote.SignInRemoteRepoImpl
import com.soldevik.login.arch.remote.SignInService
import com.soldevik.login.walkthrough.analytics.WalkthroughAnalyticsTracker
import com.soldevik.login.warmupreservation.arch.ParseMagicLinkTokenUseCase
import com.soldevik.login.warmupreservation.arch.ParseMagicLinkTokenUseCaseImpl
import com.soldevik.user.arch.local.UserLocalRepo
import com.soldevik.user.models.UserMapper
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object LoginModule {

    @Provides
    @Singleton
    fun providesRequestMagicLinkHttpErrorMapper(): RequestMagicLinkHttpErrorMapper {
        return RequestMagicLinkHttpErrorMapperImp()
    }

    /**
     * The qualifier must match the one on the Retrofit provider; without it, Dagger would look for
     * an unqualified Retrofit binding instead.
     */
    @Provides
    @Singleton
    fun providesSignInRemoteRepo(
            @NonAuthenticatedRetrofit retrofit: Retrofit
    ): SignInRemoteRepo {
        // Retrofit generates the SignInService implementation at runtime, so the base URL and
        // client settings come from the qualified Retrofit instance.
        val service = retrofit.create(SignInService::class.java)
        return SignInRemoteRepoImpl(service)
    }

    /**
     * This follows the same pattern for the magic-link endpoints; Dagger matches on the
     * MagicLinkRemoteRepo return type, not on the method name.
     */
    @Provides
    @Singleton
    fun providesMagicLinkRemoteRemote(
            @NonAuthenticatedRetrofit retrofit: Retrofit
    ): MagicLinkRemoteRepo {
        val service = retrofit.create(MagicLinkService::class.java)
        return MagicLinkRemoteRepoImpl(service)
    }

    @Provides
    @Singleton
    fun provideWalkthroughAnalyticsTracker(analyticsTracker: AnalyticsTracker): WalkthroughAnalyticsTracker =
            WalkthroughAnalyticsTracker(analyticsTracker)

    @Provides
    @Singleton
    fun provideLoginNavigator(): LoginNavigator = LoginNavigatorImpl()

    /**
     * The repo and the error mapper come from the providers above, so Dagger builds them before
     * this use case.
     */
    @Provides
    @Singleton
    fun provideRequestMagicLinkUseCase(
            appCoroutineDispatchers: AppCoroutineDispatchers,
            magicLinkRemoteRepo: MagicLinkRemoteRepo,
            requestMagicLinkHttpErrorMapper: RequestMagicLinkHttpErrorMapper
    ): RequestMagicLinkUseCase = RequestMagicLinkUseCaseImpl(
            appCoroutineDispatchers,
            magicLinkRemoteRepo,
            requestMagicLinkHttpErrorMapper
    )

    @Provides
    @Singleton
    fun provideParseMagicLinkTokenUseCase(
            appCoroutineDispatchers: AppCoroutineDispatchers
    ): ParseMagicLinkTokenUseCase = ParseMagicLinkTokenUseCaseImpl(
            appCoroutineDispatchers
    )

    /**
     * LoginParamsMapper comes from the provider below; UserLocalRepo, AuthManager and UserMapper
     * must be bound elsewhere in the component, or the graph will not compile.
     */
    @Provides
    @Singleton
    fun provideSignInUseCase(
            appCoroutineDispatchers: AppCoroutineDispatchers,
            signInRemoteRepo: SignInRemoteRepo,
            userLocalRepo: UserLocalRepo,
            authManager: AuthManager,
            loginParamsMapper: LoginParamsMapper,
            userMapper: UserMapper
    ): SignInUseCase = SignInUseCaseImpl(
            appCoroutineDispatchers,
            signInRemoteRepo,
            userLocalRepo,
            authManager,
            loginParamsMapper,
            userMapper
    )

    @Provides
    @Singleton
    fun provideLoginParamsMapper(): LoginParamsMapper = LoginParamsMapper()
}
