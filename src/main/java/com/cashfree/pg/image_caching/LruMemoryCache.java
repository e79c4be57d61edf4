/*
 * Empty class that ImageCacheService creates as its memory cache; it holds no state.
 */
package com.cashfree.pg.image_caching;

public final class LruMemoryCache {
}
