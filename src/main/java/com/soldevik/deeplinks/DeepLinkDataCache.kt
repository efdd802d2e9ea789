package com.soldevik.deeplinks

/**
 * A temporary cache for storing a single [DeepLinkData].
 */
interface DeepLinkDataCache {
    fun put(deepLinkData: DeepLinkData)
    fun get(): DeepLinkData
    fun clear()
}
