/*
 * Use case returning the reserved property's photos; it takes no input.
 */
package com.soldevik.guestapp.features.myplace.propertyphotos.arch

import com.soldevik.interactor.ResultUseCase
import com.soldevik.reservation.models.Photos

interface GetPropertyPhotosUseCase : ResultUseCase<Photos, Unit>
