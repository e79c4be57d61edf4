/*
 * Callback for an image fetch: the fetched bytes on success, or a bare failure signal.
 */
package com.cashfree.pg.image_caching;

public interface ImageFetchListener {
  void onImageFetchSuccess(byte[] imageData);

  void onImageFetchFailure();
}
