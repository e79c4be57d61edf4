// Compile-only stand-in for Glide's ResourceTranscoder (R8 name c).
package com.bumptech.glide.load.resource.transcode;

public interface c {
    com.bumptech.glide.load.engine.t e(com.bumptech.glide.load.engine.t resource, com.bumptech.glide.load.i options);
}
