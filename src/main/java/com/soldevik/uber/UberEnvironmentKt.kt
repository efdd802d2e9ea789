/*
 * Turns a raw environment string into the Uber SDK's session environment.
 */
package com.soldevik.uber

import com.uber.sdk.core.client.SessionConfiguration

/**
 * Matching ignores case, so "Sandbox" works, but an unknown value like "staging" throws through
 * the !! assertion.
 */
fun String.toUberEnvironment(): SessionConfiguration.Environment = UberEnvironmentMapper.fromRawValue(this)!!.let {
    when (it) {
        UberEnvironment.SANDBOX -> SessionConfiguration.Environment.SANDBOX
        UberEnvironment.PRODUCTION -> SessionConfiguration.Environment.PRODUCTION
    }
}
