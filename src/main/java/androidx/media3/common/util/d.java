package androidx.media3.common.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Declares a shared y instance, a long getter and a looper-based z factory.
 */
public interface d {
  public static final y a = new y();

  long b();

  z a(Looper looper, Handler.Callback callback);
}
