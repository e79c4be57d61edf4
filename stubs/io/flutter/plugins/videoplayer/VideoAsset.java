// Compile-only stand-in for video_player's VideoAsset, type only.
package io.flutter.plugins.videoplayer;

public class VideoAsset {
}
