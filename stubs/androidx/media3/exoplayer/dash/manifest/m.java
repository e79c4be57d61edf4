// Stand-in for a media3 DASH manifest class under its R8 name (m), compile-only: the type that
// com.payu.checkoutpro.handlers.HandlerHolder holds.
package androidx.media3.exoplayer.dash.manifest;

public class m {
}
