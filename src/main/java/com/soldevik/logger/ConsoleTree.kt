package com.soldevik.logger

import timber.log.Timber

/** Implementation of [Timber.Tree] that logs to the console (logcat), tagged with the calling class. */
internal class ConsoleTree : Timber.DebugTree()
