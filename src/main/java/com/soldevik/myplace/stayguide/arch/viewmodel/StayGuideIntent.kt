/*
 * Sealed root of the stay-guide intents, which makes when-expressions over them exhaustive.
 */
package com.soldevik.myplace.stayguide.arch.viewmodel

sealed class StayGuideIntent
