// Compile-only stand-in for Glide's Resource (R8 name t), type only.
package com.bumptech.glide.load.engine;

public interface t {
}
