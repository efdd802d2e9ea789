/*
 * Implements TextResourceProvider by resolving each resource through asString with the Context
 * passed to the constructor.
 */
package com.soldevik.textresource

import android.content.Context
import com.soldevik.core.platform.resources.TextResource

class TextResourceProviderImp(private val context: Context) : TextResourceProvider {
    override fun provideText(textResource: TextResource): String {
        return textResource.asString(context)
    }
}
