package com.soldevik.myplace.address.arch.viewmodel

/**
 * Intent to load the property's address components; it carries no data.
 */
data object LoadData : AddressIntent()
