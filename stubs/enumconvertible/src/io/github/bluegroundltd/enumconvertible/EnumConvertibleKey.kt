// Stand-in for the enumconvertible library, which no registry serves: the annotation that marks the property
// an enum is converted by. Only the annotation is used here; the project's own mappers do the conversion.
package io.github.bluegroundltd.enumconvertible

@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.SOURCE)
annotation class EnumConvertibleKey
