/*
 * Turns a remote PackageInformationResponse into the PackageInformation model, one item at a time.
 * It has no dependencies, so the injector can build it directly.
 */
package com.soldevik.reservation.models

import com.soldevik.enums.packageinformation.PackageInformationItemTypeMapper
import com.soldevik.reservation.arch.remote.PackageInformationItemResponse
import com.soldevik.reservation.arch.remote.PackageInformationResponse
import javax.inject.Inject

class PackageInformationMapper @Inject constructor() {

  /**
   * Items keep the response's order, and the "order" field is not used to sort them.
   */
  fun toPackageInformation(response: PackageInformationResponse) =
      PackageInformation(response.items.map(::toPackageInformationItem))

  private fun toPackageInformationItem(response: PackageInformationItemResponse):
      PackageInformationItem {

    // Only the type is converted, through PackageInformationItemTypeMapper.fromValue;
    // instructions, order and title are copied unchanged.
    return PackageInformationItem(
        PackageInformationItemTypeMapper.fromValue(response.type),
        response.instructions,
        response.order,
        response.title)
  }
}
