package com.soldevik.guestapp.features.router

import android.os.Bundle
import com.bitly.Bitly
import com.soldevik.logger.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Receives short links. Bitly expands them and answers through the app's callback, which opens the
 * router and finishes this screen.
 */
@AndroidEntryPoint
class BitlyRouterActivity : Hilt_BitlyRouterActivity() {

    @Inject lateinit var logger: Logger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!Bitly.handleIntent(intent)) {
            logger.error(javaClass.simpleName, "Not a short link: ${intent.data}")
            finish()
        }
    }
}
