package com.soldevik.guestapp.di.network

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

/**
 *  Marks an OkHttpClient that does not require authorization
 */
@MustBeDocumented
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class NonAuthenticatedOkHttp
