/*
 * Contract for obtaining extensibility as a Result without any input parameters.
 */
package com.soldevik.extensibility.arch

import com.soldevik.extensibility.models.Extensibility
import com.soldevik.interactor.ResultUseCase

interface GetExtensibilityUseCase : ResultUseCase<Extensibility, Unit>
