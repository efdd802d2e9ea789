/*
 * Runtime-retained injection qualifier that picks one of several bindings that share the same
 * type.
 */
package com.soldevik.guestapp.core.validations

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class PropertyCompositeValidator
