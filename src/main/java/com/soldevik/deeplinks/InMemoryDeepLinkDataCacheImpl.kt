/*
 * Keeps a single DeepLinkData value in one field. put replaces it, get returns it, and clear
 * resets it to DeepLinkData.NoData, which is also the starting value.
 */
package com.soldevik.deeplinks

/**
 * Stores the deep link data in memory.
 */
class InMemoryDeepLinkDataCacheImpl : DeepLinkDataCache {

    private var cachedDeepLinkData: DeepLinkData = DeepLinkData.NoData

    override fun put(deepLinkData: DeepLinkData) {
        cachedDeepLinkData = deepLinkData
    }

    override fun get(): DeepLinkData = cachedDeepLinkData

    override fun clear() {
        cachedDeepLinkData = DeepLinkData.NoData
    }
}
