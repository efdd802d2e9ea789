/*
 * Builds the HTTP stack for Dagger: a certificate-transparency interceptor, shared info and
 * logging interceptors, two OkHttpClients and a Retrofit on top of each. The authenticated client
 * adds token interceptors and an authenticator to the plain one. Both Retrofits share the base
 * URL, converters and call adapter, and differ only in client. Every binding is a singleton, so
 * all consumers share each instance.
 */
package com.soldevik.guestapp.di.network

import com.appmattus.certificatetransparency.certificateTransparencyInterceptor
import com.appmattus.certificatetransparency.loglist.LogListDataSourceFactory
import com.squareup.moshi.Moshi
import com.soldevik.authentication.AccessTokenAuthenticator
import com.soldevik.authentication.interceptors.AuthenticationInterceptor
import com.soldevik.authentication.interceptors.ExpiredTokenInterceptor
import com.soldevik.buildconfigprovider.BuildConfigProvider
import com.soldevik.buildconfigprovider.BuildConfigStringFieldKey
import com.soldevik.deviceinfo.DeviceInfoProvider
import com.soldevik.guestapp.core.platform.network.CTLoggerImp
import com.soldevik.guestapp.core.platform.network.InfoInterceptor
import com.soldevik.httpclient.BGResponseAdapterFactory
import com.soldevik.httpclient.EnvelopeFailedConverter
import com.soldevik.httpclient.EnvelopeSuccessfulConverter
import com.soldevik.localeprovider.LocaleProvider
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
object NetworkModule {

    @CTInterceptor
    @Provides @Singleton
    fun providesCTInterceptor(buildConfigProvider: BuildConfigProvider): Interceptor {
        // Only the domain from the build config field is checked; the unary plus adds it as an
        // included host.
        return certificateTransparencyInterceptor {
            +buildConfigProvider.get(key = BuildConfigStringFieldKey.CertificateTransparencyDomain)

            logger = CTLoggerImp

            logListService {
                // The certificate transparency log list is fetched from this public Google
                // endpoint.
                LogListDataSourceFactory.createLogListService(
                    "https://www.gstatic.com/ct/log_list/v3/"
                )
            }
        }
    }

    /**
     * The same InfoInterceptor instance is added to both clients.
     */
    @Provides @Singleton
    fun providesInfoInterceptor(
        deviceInfoProvider: DeviceInfoProvider,
        localeProvider: LocaleProvider
    ) = InfoInterceptor(deviceInfoProvider, localeProvider)

    /**
     * Level NONE means this interceptor logs nothing, though it stays in both chains.
     */
    @Provides @Singleton
    fun providesLoggingInterceptor() = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)

    /**
     * Application interceptors run in the order added, so logging runs before infoInterceptor on
     * outgoing requests; ctInterceptor is a network interceptor, so it runs once a connection
     * exists. Each timeout is one minute.
     */
    @NonAuthenticatedOkHttp
    @Provides @Singleton
    fun provideNonAuthenticatedHttpClient(
        infoInterceptor: InfoInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        @CTInterceptor ctInterceptor: Interceptor
    ): OkHttpClient = OkHttpClient.Builder()
        .addNetworkInterceptor(ctInterceptor)
        .addInterceptor(httpLoggingInterceptor)
        .addInterceptor(infoInterceptor)
        .connectTimeout(1, TimeUnit.MINUTES)
        .readTimeout(1, TimeUnit.MINUTES)
        .writeTimeout(1, TimeUnit.MINUTES)
        .build()

    /**
     * expiredTokenInterceptor is outermost, followed by authInterceptor, logging and info. OkHttp
     * asks accessTokenAuthenticator for a retry request when a response is 401.
     */
    @AuthenticatedOkHttp
    @Provides @Singleton
    fun provideAuthenticatedHttpClient(
        infoInterceptor: InfoInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        authInterceptor: AuthenticationInterceptor,
        @CTInterceptor ctInterceptor: Interceptor,
        accessTokenAuthenticator: AccessTokenAuthenticator,
        expiredTokenInterceptor: ExpiredTokenInterceptor
    ): OkHttpClient = OkHttpClient.Builder()
        .authenticator(accessTokenAuthenticator)
        .addNetworkInterceptor(ctInterceptor)
        .addInterceptor(expiredTokenInterceptor)
        .addInterceptor(authInterceptor)
        .addInterceptor(httpLoggingInterceptor)
        .addInterceptor(infoInterceptor)
        .connectTimeout(1, TimeUnit.MINUTES)
        .readTimeout(1, TimeUnit.MINUTES)
        .writeTimeout(1, TimeUnit.MINUTES)
        .build()

    @Provides @Singleton
    fun providesMoshiConverterFactory(
        moshi: Moshi
    ): MoshiConverterFactory = MoshiConverterFactory.create(moshi)

    @NonAuthenticatedRetrofit
    @Provides @Singleton
    fun provideNonAuthenticatedRetrofit(
        baseUrlProvider: BaseUrlProvider,
        moshiConverterFactory: MoshiConverterFactory,
        @NonAuthenticatedOkHttp okHttpClient: OkHttpClient
    ): Retrofit {
        // Retrofit tries converter factories in the order added, so both envelope converters get
        // first chance at each type before Moshi; BGResponseAdapterFactory adapts call return
        // types.
        return Retrofit.Builder()
            .baseUrl(baseUrlProvider.baseUrl)
            .client(okHttpClient)
            .addConverterFactory(EnvelopeFailedConverter)
            .addConverterFactory(EnvelopeSuccessfulConverter)
            .addConverterFactory(moshiConverterFactory)
            .addCallAdapterFactory(BGResponseAdapterFactory)
            .build()
    }

    @AuthenticatedRetrofit
    @Provides @Singleton
    fun provideAuthenticatedRetrofit(
        baseUrlProvider: BaseUrlProvider,
        moshiConverterFactory: MoshiConverterFactory,
        @AuthenticatedOkHttp okHttpClient: OkHttpClient
    ): Retrofit {
        // This is the same setup as the non-authenticated Retrofit, and only the OkHttpClient
        // differs, so services built here get token handling.
        return Retrofit.Builder()
            .baseUrl(baseUrlProvider.baseUrl)
            .client(okHttpClient)
            .addConverterFactory(EnvelopeFailedConverter)
            .addConverterFactory(EnvelopeSuccessfulConverter)
            .addConverterFactory(moshiConverterFactory)
            .addCallAdapterFactory(BGResponseAdapterFactory)
            .build()
    }
}
