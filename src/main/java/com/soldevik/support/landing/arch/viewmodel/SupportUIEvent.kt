/*
 * The sealed root of the UI event cases, so a when over its subclasses can be exhaustive.
 */
package com.soldevik.support.landing.arch.viewmodel

sealed class SupportUIEvent
