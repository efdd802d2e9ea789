/*
 * Binds the magic-link verifier interface to its Firebase implementation and passes it the
 * injected logger; @Singleton gives the whole component one shared verifier.
 */
package com.soldevik.guestapp.di.login

import com.soldevik.logger.Logger
import com.soldevik.login.warmupreservation.arch.magiclinkverifier.FirebaseMagicLinkVerifier
import com.soldevik.login.warmupreservation.arch.magiclinkverifier.MagicLinkVerifier
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class LoginEmailVerificationModule {

    @Provides
    @Singleton
    fun provideMagicLinkVerifier(logger: Logger): MagicLinkVerifier {
        return FirebaseMagicLinkVerifier(logger)
    }
}
