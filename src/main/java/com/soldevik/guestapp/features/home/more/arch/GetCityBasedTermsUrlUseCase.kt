/*
 * Result use case that yields a String and takes Unit parameters.
 */
package com.soldevik.guestapp.features.home.more.arch

import com.soldevik.interactor.ResultUseCase

interface GetCityBasedTermsUrlUseCase : ResultUseCase<String, Unit>
