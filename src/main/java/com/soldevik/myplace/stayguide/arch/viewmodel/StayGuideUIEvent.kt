/*
 * Sealed root of the stay-guide UI events, which makes when-expressions over them exhaustive.
 */
package com.soldevik.myplace.stayguide.arch.viewmodel

sealed class StayGuideUIEvent
