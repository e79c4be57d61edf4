/*
 * One class plays several unrelated roles: a_4 records the role, and b_3 holds the object each
 * role works on, cast to the type that role needs. Built from a Context it is the sign-in store,
 * shared through m, and its n clears the saved preferences. Built from params and key rows it
 * checks a public key. Built with the Object and int constructor it adapts the wrapped object as a
 * one-event timed list, transcoder, provider, packet handler, canvas transform or image listener.
 * A method that casts b_3 throws ClassCastException when it is handed another role's object.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.compose.ui.graphics.B;
import androidx.compose.ui.graphics.drawscope.a$b;
import androidx.media3.common.util.v;

import com.bumptech.glide.load.resource.bitmap.u;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.payu.base.listeners.OnFetchImageListener;
import com.payu.base.models.ImageDetails;
import com.payu.ui.model.utils.ImageViewUtils;
import com.payu.ui.view.fragments.PaymentOptionsFragment;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import kotlinx.coroutines.G;

import org.json.JSONException;

public final class n implements androidx.media3.extractor.text.h, com.bumptech.glide.load.resource.transcode.c,
      com.google.android.play.integrity.internal.q, OnFetchImageListener {
   public static n c_4;
   public final int a_4;
   public final Object b_3;

   /**
    * Reads the stored default account key and, if it is non-empty, tries to parse the options
    * saved under it. The parsed result is discarded, so this step only depends on the store having
    * been read.
    */
   public n(Context context) {
      this.a_4 = 0;
      b storage = b.a(context);
      this.b_3 = storage;
      storage.b();
      String value = storage.d("defaultGoogleSignInAccount");
      if (!TextUtils.isEmpty(value)) {
         value = storage.d(b.f("googleSignInOptions", value));
         if (value != null) {
            try {
               GoogleSignInOptions.c(value);
            } catch (JSONException e) {
               // Unreadable stored options are ignored.
            }
         }
      }

   }

   /**
    * Checks run in this order: every row is non-null, the row count equals params.c, then each
    * row's length equals params.a_4. For example, with params.c = 3, a two-row key throws "wrong
    * publicKey size" before any lengths are checked. The rows are then passed to v.c and its
    * result is stored.
    */
   public n(v params, byte[][] publicKey) {
      this.a_4 = 9;
      if (params == null) {
         throw new NullPointerException("params == null");
      }
      int i = 0;
      for (int j = 0; j < publicKey.length; j++) {
         if (publicKey[j] == null) {
            throw new NullPointerException("publicKey byte array == null");
         }
      }
      if (publicKey.length != params.c) {
         throw new IllegalArgumentException("wrong publicKey size");
      }
      for (; i < publicKey.length; i++) {
         if (publicKey[i].length != params.a_4) {
            throw new IllegalArgumentException("wrong publicKey format");
         }
      }
      this.b_3 = org.bouncycastle.pqc.crypto.xmss.v.c(publicKey);
   }

   // The int selects which role the wrapped object plays.
   public n(Object target, int kind) {
      this.a_4 = kind;
      this.b_3 = target;
   }

   // Lazily created single instance bound to the application context.
   public static synchronized n m(Context context) {
      Context applicationContext = context.getApplicationContext();
      n instance;
      // The static synchronized method and this block lock the same monitor, so only one instance
      // is ever created.
      synchronized(n.class) {
         instance = n.c_4;
         if (instance == null) {
            instance = new n(applicationContext);
            n.c_4 = instance;
         }
      }
      return instance;
   }

   public Object a() {
      // Each call wraps the held provider's current value in a new g.
      Object provided = ((com.google.android.play.integrity.internal.p) this.b_3).a();
      return new com.google.android.play.core.integrity.g((com.google.android.play.core.integrity.k) provided);
   }

   /**
    * The only event index is 0, and its time is 0.
    */
   public long b(int index) {
      androidx.media3.common.util.a.b(index == 0);
      return 0L;
   }

   /**
    * Any non-negative time returns the whole held list; a negative time, which falls before the
    * single event, returns the empty list.
    */
   public List c(long timeUs) {
      if (timeUs >= 0L) {
         return (List) this.b_3;
      }
      return Collections.EMPTY_LIST;
   }

   public int d() {
      return 1;
   }

   /**
    * A null resource passes through as null; otherwise it is wrapped together with the held
    * Resources.
    */
   public com.bumptech.glide.load.engine.t e(com.bumptech.glide.load.engine.t resource, com.bumptech.glide.load.i options) {
      if (resource == null) {
         return null;
      }
      return new u((Resources) this.b_3, resource);
   }

   /**
    * The first packet seen while OPENING moves the transport to OPEN and emits "open" before that
    * packet is handled. A "close" packet sets CLOSED, emits "close" and returns false; every other
    * packet is emitted as "packet" and returns true.
    */
   public boolean f(com.payu.socketverification.socketclient.engineio.parser.a packet) {
      com.payu.socketverification.socketclient.engineio.client.transports.m transport = (com.payu.socketverification.socketclient.engineio.client.transports.m) this.b_3;
      if (transport.k == com.payu.socketverification.socketclient.engineio.client.p.OPENING) {
         transport.k = com.payu.socketverification.socketclient.engineio.client.p.OPEN;
         transport.b_3 = true;
         transport.d("open");
      }
      if ("close".equals(packet.a)) {
         transport.k = com.payu.socketverification.socketclient.engineio.client.p.CLOSED;
         transport.d("close");
         return false;
      }
      transport.d("packet", packet);
      return true;
   }

   public void g(androidx.compose.ui.graphics.s path) {
      ((a$b) this.b_3).a().l(path);
   }

   public void h(float left, float top, float right, float bottom, int clipOp) {
      ((a$b) this.b_3).a().o(left, top, right, bottom, clipOp);
   }

   /**
    * Shrinks the size by left+right and top+bottom, then moves the origin to (left, top). For
    * example, a 100×50 area with insets 10, 5, 10, 5 becomes 80×40 shifted by (10, 5). Insets
    * larger than the area throw before anything changes.
    */
   public void i(float left, float top, float right, float bottom) {
      a$b drawContext = (a$b) this.b_3;
      B canvas = drawContext.a();
      long newSize = G.c(androidx.compose.ui.geometry.f.d(drawContext.b()) - (right + left),
            androidx.compose.ui.geometry.f.b(drawContext.b()) - (bottom + top));
      if (!(androidx.compose.ui.geometry.f.d(newSize) >= 0.0F) || !(androidx.compose.ui.geometry.f.b(newSize) >= 0.0F)) {
         throw new IllegalArgumentException("Width and height must be greater than or equal to zero");
      }
      drawContext.c(newSize);
      canvas.p(left, top);
   }

   /**
    * Moves the origin to the pivot, rotates, then moves it back; without both translations the
    * turn would happen around the current origin.
    */
   public void j(long pivot, float degrees) {
      B canvas = ((a$b) this.b_3).a();
      canvas.p(androidx.compose.ui.geometry.c.d(pivot), androidx.compose.ui.geometry.c.e(pivot));
      canvas.d(degrees);
      canvas.p(-androidx.compose.ui.geometry.c.d(pivot), -androidx.compose.ui.geometry.c.e(pivot));
   }

   /**
    * Uses the same pivot pattern as j, with scaling in place of rotation.
    */
   public void k(float scaleX, float scaleY, long pivot) {
      B canvas = ((a$b) this.b_3).a();
      canvas.p(androidx.compose.ui.geometry.c.d(pivot), androidx.compose.ui.geometry.c.e(pivot));
      canvas.a(scaleX, scaleY);
      canvas.p(-androidx.compose.ui.geometry.c.d(pivot), -androidx.compose.ui.geometry.c.e(pivot));
   }

   public void l(float dx, float dy) {
      ((a$b) this.b_3).a().p(dx, dy);
   }

   /**
    * Clears every stored preference while holding the store's lock; apply writes the change to
    * disk in the background.
    */
   public synchronized void n() {
      b storage = (b) this.b_3;
      ReentrantLock lock = storage.a_4;
      lock.lock();
      try {
         storage.b_3.edit().clear().apply();
      } finally {
         lock.unlock();
      }
   }

   /**
    * Kind 7 hands the image to ImageViewUtils for the card-entry screen's card image. Every other kind sets it on E.
    */
   public void onImageGenerated(ImageDetails details) {
      switch (this.a_4) {
         case 7:
            ImageViewUtils.INSTANCE.setImage(((PaymentOptionsFragment) this.b_3).cardImage, details);
            return;
         default:
            ((com.payu.ui.viewmodel.u) this.b_3).E.setValue(details);
            return;
      }
   }

   /**
    * Gives the index of the next event after timeUs: 0 while the time is before the single event
    * at 0, otherwise -1 because none follows.
    */
   public int a(long timeUs) {
      if (timeUs < 0L) {
         return 0;
      }
      return -1;
   }
}
