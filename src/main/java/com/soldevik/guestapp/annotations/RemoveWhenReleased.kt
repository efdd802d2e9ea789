package com.soldevik.guestapp.annotations

import kotlin.annotation.AnnotationRetention

/**
 * Marks code of a feature that needs to be 'removed' before release.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class RemoveWhenReleased(val feature: Feature)
