package com.cashfree.pg.core.hidden;

/** The image cache's network side; nothing in the SDK fetches through the cache yet. */
public final class ImageNetworkHelper {
}
