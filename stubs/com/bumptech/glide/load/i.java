// Compile-only stand-in for Glide's Options (R8 name i), type only.
package com.bumptech.glide.load;

public class i {
}
