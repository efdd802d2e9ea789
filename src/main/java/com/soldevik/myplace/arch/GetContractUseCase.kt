/*
 * Use case that takes Unit and yields a String result, implemented by GetContractUseCaseImpl.
 */
package com.soldevik.myplace.arch

import com.soldevik.interactor.ResultUseCase

interface GetContractUseCase : ResultUseCase<String, Unit>
