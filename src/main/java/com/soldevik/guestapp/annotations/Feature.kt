package com.soldevik.guestapp.annotations

/**
 * The features that code marked with [RemoveWhenReleased] belongs to.
 */
enum class Feature
