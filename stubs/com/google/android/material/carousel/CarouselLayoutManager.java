// Compile-only stand-in for material's CarouselLayoutManager (R8 member W0).
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    public void W0() {
    }
}
