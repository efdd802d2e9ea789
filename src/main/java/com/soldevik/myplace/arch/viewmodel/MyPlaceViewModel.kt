package com.soldevik.myplace.arch.viewmodel

/**
 * Fixed external promotion URL, kept as a top-level constant.
 */
const val E_SIM_PROMOTION_URL = "https://discover.airalo.com/soldevik/"
