// Compile-only stand-in for Glide's LazyBitmapDrawableResource (R8 name u).
package com.bumptech.glide.load.resource.bitmap;

public class u implements com.bumptech.glide.load.engine.t {
    public u(android.content.res.Resources resources, com.bumptech.glide.load.engine.t bitmapResource) {
    }
}
