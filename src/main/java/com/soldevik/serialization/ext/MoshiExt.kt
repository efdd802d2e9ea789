package com.soldevik.serialization.ext

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.soldevik.serialization.MoshiSerializer
import java.lang.reflect.Type
import kotlin.reflect.KClass

/**
 * The serialization extension on Objects
 */
inline fun <reified T : Any> T.serialize(): String =
    MoshiSerializer.delegate.adapter(T::class.java).toJson(this)

/**
 * The deserialization extension on String
 */
fun <T : Any> String.deserialize(kClass: KClass<T>): T? {
    // Returns null when the text is the JSON literal null; malformed or mismatched JSON makes
    // Moshi throw instead.
    return MoshiSerializer.delegate.adapter(kClass.java).fromJson(this)
}

inline fun <reified E : Any> Moshi.listAdapter(elementType: Type = E::class.java): JsonAdapter<List<E?>> {
    return adapter(listType<E>(elementType))
}

/**
 * Pass an explicit elementType for nested generics, e.g. listType<Any>(listType<Foo>()) describes
 * List<List<Foo>>; E then only fills the default.
 */
inline fun <reified E : Any> listType(elementType: Type = E::class.java): Type {
    return Types.newParameterizedType(
        List::class.java,
        elementType
    )
}

/**
 * The extension of String deserialization for list of models
 */
inline fun <reified T : Any> String.listDeserialize(): List<T?>? {
    // A bare List class would erase the element type, so the parameterized type tells Moshi to
    // build T for each element.
    return MoshiSerializer.delegate.adapter<List<T?>>(
        Types.newParameterizedType(
            List::class.java,
            T::class.java
        )
    ).fromJson(this)
}

/**
 * The extension of String deserialization for list of models
 */
fun <T : Any> String.listDeserialize(kClass: KClass<T>): List<T?>? {
    return MoshiSerializer.delegate.adapter<List<T?>>(
        Types.newParameterizedType(
            List::class.java,
            kClass.java
        )
    ).fromJson(this)
}

inline fun <reified E : Any> Moshi.setAdapter(elementType: Type = E::class.java): JsonAdapter<Set<E?>> {
    return adapter(setType<E>(elementType))
}

inline fun <reified E : Any> setType(elementType: Type = E::class.java): Type {
    return Types.newParameterizedType(
        Set::class.java,
        elementType
    )
}

/**
 * The extension of String deserialization for set of models
 */
inline fun <reified T : Any> String.setDeserialize(): Set<T?>? {
    return MoshiSerializer.delegate.adapter<Set<T?>>(
        Types.newParameterizedType(
            Set::class.java,
            T::class.java
        )
    ).fromJson(this)
}

/**
 * The extension of String deserialization for set of models based on class type
 */
fun <T : Any> String.setDeserialize(kClass: KClass<T>): Set<T?>? {
    // Duplicate elements in the JSON array collapse into one entry of the set.
    return MoshiSerializer.delegate.adapter<Set<T?>>(
        Types.newParameterizedType(
            Set::class.java,
            kClass.java
        )
    ).fromJson(this)
}

inline fun <reified K : Any, reified V : Any> Moshi.mapAdapter(keyType: Type = K::class.java, valueType: Type = V::class.java): JsonAdapter<Map<K, V>> {
    return adapter(mapType<K, V>(keyType, valueType))
}

/**
 * Type for moshi to parse Map
 */
inline fun <reified K : Any, reified V : Any> mapType(keyType: Type = K::class.java, valueType: Type = V::class.java): Type {
    // JSON object keys are always strings; Moshi reads each one back through K's adapter.
    return Types.newParameterizedType(Map::class.java, keyType, valueType)
}

/**
 * The extension of String deserialization for Map of models
 */
inline fun <reified K : Any, reified V : Any> String.mapDeserialize(): Map<K, V?>? {
    return MoshiSerializer.delegate.adapter<Map<K, V?>>(
        Types.newParameterizedType(
            Map::class.java,
            K::class.java,
            V::class.java
        )
    ).fromJson(this)
}
