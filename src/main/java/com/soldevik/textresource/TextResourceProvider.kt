/*
 * Resolves a TextResource without the caller holding a Context.
 */
package com.soldevik.textresource

import com.soldevik.core.platform.resources.TextResource

interface TextResourceProvider {
    fun provideText(textResource: TextResource): String
}
