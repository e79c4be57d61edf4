/*
 * Wraps one target object with an integer tag and serves it to several callback interfaces. Each
 * method casts the stored object to the type it needs and delegates to it. The tag decides the
 * branch only in invoke and onMessage. The other methods use the object directly, so the object
 * has to suit whichever interface the instance is registered under.
 */
package androidx.media3.exoplayer;

import android.content.Context;

import androidx.core.widget.NestedScrollView;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import com.google.firebase.components.u;
import com.google.firebase.e;
import com.payu.ui.model.widgets.ViewToolTip;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore;
import io.flutter.plugins.urllauncher.Messages;
import io.flutter.plugins.videoplayer.VideoPlayerInstanceApi;
import io.flutter.plugins.webviewflutter.PigeonApiCookieManager;
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings;
import io.flutter.plugins.webviewflutter.PigeonApiWebView;

import java.util.concurrent.Executor;

import org.apache.tika.sax.SafeContentHandler;

public final class y implements ListenerSet.Event, com.baseflow.geolocator.errors.a, com.google.android.datatransport.runtime.synchronization.b.a, com.google.firebase.components.d, NestedScrollView.OnScrollChangeListener, BasicMessageChannel.MessageHandler, SafeContentHandler.Output {
    public final int a;
    public final Object b;

    public y(Object obj, int id) {
        this.a = id;
        this.b = obj;
    }

    @Override // androidx.core.widget.NestedScrollView.OnScrollChangeListener
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Forwards every scroll change, with old and new offsets, to the tooltip so it can respond
        // to the scroll.
        ViewToolTip.b((ViewToolTip) this.b, nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY);
    }

    @Override // com.google.android.datatransport.runtime.synchronization.b.a
    public Object c() {
        ((com.google.android.datatransport.runtime.scheduling.jobscheduling.n) this.b).i.a();
        return null;
    }

    @Override // com.baseflow.geolocator.errors.a
    public void d(com.baseflow.geolocator.errors.b errorCode) {
        // Reports the error's string form as the code and its description as the message, with no
        // details, to the pending Flutter result.
        String code = errorCode.toString();
        String description = errorCode.toDescription();
        ((MethodChannel.Result) this.b).error(code, description, null);
    }

    @Override // com.google.firebase.components.d
    public Object h(u container) {
        // Collects the component's dependencies from the container. The executor is fetched under
        // the qualified key held in this object, so for this use the stored object must be that
        // key.
        return new com.google.firebase.heartbeatinfo.d(container.get(Context.class), container.get(e.class).f(), container.c(com.google.firebase.components.t.a(com.google.firebase.heartbeatinfo.e.class)), container.b(com.google.firebase.platforminfo.g.class), (Executor) container.e((com.google.firebase.components.t) this.b));
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // Tag 0 expects MediaMetadata; any other tag expects the player state and passes its
        // play-when-ready flag and reason.
        switch (this.a) {
            case 0:
                ((Player.Listener) obj).onMediaMetadataChanged((MediaMetadata) this.b);
                return;
            default:
                m0 playerState = (m0) this.b;
                ((Player.Listener) obj).onPlayWhenReadyChanged(playerState.l, playerState.m);
                return;
        }
    }

    @Override // io.flutter.plugin.common.BasicMessageChannel.MessageHandler
    public void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // Tags 7 to 11 each pick a handler for the stored API object; any other tag goes to the
        // web view handler.
        switch (this.a) {
            case 7:
                GeneratedAndroidFirebaseCore.FirebaseAppHostApi.c((GeneratedAndroidFirebaseCore.FirebaseAppHostApi) this.b, obj, reply);
                return;
            case 8:
                Messages.UrlLauncherApi.e((Messages.UrlLauncherApi) this.b, obj, reply);
                return;
            case 9:
                VideoPlayerInstanceApi.Companion.a((VideoPlayerInstanceApi) this.b, obj, reply);
                return;
            case 10:
                ((PigeonApiCookieManager.Companion) null).e((PigeonApiCookieManager) this.b, obj, reply);
                return;
            case 11:
                ((PigeonApiWebSettings.Companion) null).i((PigeonApiWebSettings) this.b, obj, reply);
                return;
            default:
                ((PigeonApiWebView.Companion) null).h((PigeonApiWebView) this.b, obj, reply);
                return;
        }
    }

    @Override // org.apache.tika.sax.SafeContentHandler.Output
    public void write(char[] cArr, int start, int length) {
        // Uses the content handler's second write routine, so whether x or y wraps the handler
        // decides which routine runs.
        SafeContentHandler.b((SafeContentHandler) this.b, cArr, start, length);
    }
}
