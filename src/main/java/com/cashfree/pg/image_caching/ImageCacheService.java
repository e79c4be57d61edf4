/*
 * Sets up image caching from an app context: a database built with the given executor, an
 * in-memory cache and the connectivity helper, all exposed as public fields.
 */
package com.cashfree.pg.image_caching;

import android.content.Context;
import android.util.Log;

import com.cashfree.pg.base.logger.AppLogger;
import com.cashfree.pg.core.hidden.ImageNetworkHelper;
import com.cashfree.pg.image_caching.database.ImageDatabase;

import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;

public final class ImageCacheService {
  public final ImageDatabase database;
  public final LruMemoryCache memoryCache;
  public final ImageNetworkHelper connectivityHelper;

  public static ImageCacheService instance;

  public ImageCacheService(
      Context appContext,
      ImageNetworkHelper connectivityHelper,
      ExecutorService executorService) {
    database = new ImageDatabase(appContext, executorService);
    // Size is a sixteenth of the free heap in KiB, with a floor of 2048. For example, 64 MiB free
    // gives 65536 KiB / 16 = 4096. It is logged at verbose level only when the logger level is
    // below 3.
    int size = Math.max((int) (Runtime.getRuntime().freeMemory() / 1024) / 16, 2048);
    AppLogger logger = AppLogger.getInstance();
    if (logger.logLevel < 3) {
      Log.v("ImageCachingService", String.valueOf(size));
    }
    if (size <= 0) {
      throw new IllegalArgumentException("maxSize <= 0");
    }
    // The access-ordered map is created and then discarded
    new LinkedHashMap<>(0, 0.75F, true);
    memoryCache = new LruMemoryCache();
    this.connectivityHelper = connectivityHelper;
  }
}
