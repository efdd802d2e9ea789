/*
 * MyPlaceIntent that carries an inbox item id as an Int; two instances are equal when their ids
 * match.
 */
package com.soldevik.myplace.arch.viewmodel

data class SeeMoveOutDetails(
    val inboxItemId: Int
) : MyPlaceIntent()
