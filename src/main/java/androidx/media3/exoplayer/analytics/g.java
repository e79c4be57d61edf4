/*
 * Holds two untyped objects whose meaning depends on the interface method called: a context and
 * video asset for building a player, a section name and component for a traced factory call, or an
 * event time and load info for a listener callback.
 */
package androidx.media3.exoplayer.analytics;

import android.content.Context;
import android.os.Trace;

import com.google.firebase.components.u;

import io.flutter.plugins.videoplayer.VideoAsset;
import io.flutter.plugins.videoplayer.VideoPlayer;
import io.flutter.plugins.videoplayer.texture.TextureVideoPlayer;

public final class g implements androidx.media3.common.util.n.a, com.google.firebase.components.d, VideoPlayer.ExoPlayerProvider {
    public final Object a;
    public final Object b;

    public g(Object obj, Object obj2) {
        this.a = obj;
        this.b = obj2;
    }

    @Override // io.flutter.plugins.videoplayer.VideoPlayer.ExoPlayerProvider
    public final androidx.media3.exoplayer.p get() {
        VideoAsset videoAsset = (VideoAsset) this.b;
        return TextureVideoPlayer.a((Context) this.a, videoAsset);
    }

    @Override // com.google.firebase.components.d
    public final Object h(u uVar) {
        String str = (String) this.a;
        com.google.firebase.components.a component = (com.google.firebase.components.a) this.b;
        try {
            // Section name comes from a and is shown in system traces around the factory call.
            Trace.beginSection(str);
            return component.f.h(uVar);
        } finally {
            // Runs in finally so the section always ends, even if the factory throws, which keeps
            // begin and end calls paired.
            Trace.endSection();
        }
    }

    @Override // androidx.media3.common.util.n.a
    public void invoke(Object obj) {
        ((AnalyticsListener) obj).d((AnalyticsListener.EventTime) this.a, (androidx.media3.exoplayer.source.u) this.b);
    }
}
