/*
 * Marker annotation for classes only; SOURCE retention keeps it out of compiled bytecode and
 * reflection.
 */
package com.soldevik.fakeannotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class PieceOfFake
