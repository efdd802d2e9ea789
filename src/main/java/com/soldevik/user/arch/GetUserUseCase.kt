/*
 * Declares a Flow use case that emits User values and takes Unit as its parameter.
 */
package com.soldevik.user.arch

import com.soldevik.interactor.FlowUseCase
import com.soldevik.user.models.User

interface GetUserUseCase : FlowUseCase<User, Unit>
