/*
 * One adapter object serves several unrelated callback interfaces, holding a selector a and a
 * target b that each method casts to the type it needs. The selector decides invoke (0 against
 * everything else) and onMessage (8 to 11 against a default); the remaining methods ignore it. The
 * target may be a video size, load data, an extractor reader, a topic string, a Kotlin function, a
 * key-event callback or a Flutter API object, and must match the interface the caller uses, or the
 * cast fails.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.util.n;
import androidx.media3.common.v;
import androidx.media3.exoplayer.source.u;

import com.google.firebase.messaging.FirebaseMessaging;
import com.stripe.android.link.injection.NativeLinkModule;

import io.flutter.embedding.android.KeyboardManager;
import io.flutter.embedding.engine.systemchannels.KeyEventChannel;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.urllauncher.Messages;
import io.flutter.plugins.videoplayer.VideoPlayerInstanceApi;
import io.flutter.plugins.webviewflutter.PigeonApiHttpAuthHandler;
import io.flutter.plugins.webviewflutter.PigeonApiSslCertificateDName;
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings;

import java.io.IOException;

public final class M implements n.a, androidx.media3.container.j.b, com.google.android.gms.tasks.i, javax.inject.Provider,
        KeyEventChannel.EventResponseHandler, BasicMessageChannel.MessageHandler {
    /**
     * Selector read by invoke and onMessage; the load-error constructor fixes it to 1, which sends
     * invoke to its analytics branch.
     */
    public final int a;
    public final Object b;

    /**
     * Keeps only the load data with selector 1; event time, load info, error and the canceled flag
     * are not stored.
     */
    public M(androidx.media3.exoplayer.analytics.b.a eventTime, androidx.media3.exoplayer.source.r loadInfo,
            u loadData, IOException error, boolean canceled) {
        this.a = 1;
        this.b = loadData;
    }

    public M(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.a;
        Object target = this.b;
        // Selector 0 reports the target as a video size to a v.c listener; any other value passes
        // it as load data to the analytics listener's e.
        switch (i) {
            case 0:
                ((v.c) obj).onVideoSizeChanged((androidx.media3.common.G) target);
                return;
            default:
                ((androidx.media3.exoplayer.analytics.b) obj).e((u) target);
                return;
        }
    }

    @Override
    public final void a(long j, androidx.media3.common.util.w buffer) {
        // Forwards the timestamp and buffer to extractor f.b together with field b of the held
        // ts.G reader.
        androidx.media3.extractor.f.b(j, buffer, ((androidx.media3.extractor.ts.G) this.b).b);
    }

    @Override
    public final com.google.android.gms.tasks.y c(Object obj) {
        com.google.firebase.messaging.K subscriber = (com.google.firebase.messaging.K) obj;
        com.google.firebase.messaging.F messagingState = FirebaseMessaging.m_2;
        com.google.android.gms.tasks.y task = subscriber.d(new com.google.firebase.messaging.H("U", (String) this.b));
        // f() runs only after the operation has been handed to d, and the task returned by d, not
        // by f, is the result.
        subscriber.f();
        return task;
    }

    @Override
    public final Object get() {
        // Builds a new value from the stored Kotlin function on every get().
        return NativeLinkModule.Companion.a((kotlin.jvm.functions.Function0) this.b);
    }

    @Override
    public final void onFrameworkResponse(boolean z) {
        ((KeyboardManager.Responder.OnKeyEventHandledCallback) this.b).onKeyEventHandled(z);
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // Routes a channel message with its reply unchanged: 8 to the URL launcher API, 9 to the
        // video player API, 10 to the HTTP auth handler, 11 to the certificate-name handler, and
        // any other value to the web settings handler.
        switch (this.a) {
            case 8:
                Messages.UrlLauncherApi.c((Messages.UrlLauncherApi) this.b, obj, reply);
                return;
            case 9:
                VideoPlayerInstanceApi.Companion.i((VideoPlayerInstanceApi) this.b, obj, reply);
                return;
            case 10:
                ((PigeonApiHttpAuthHandler.Companion) null).b((PigeonApiHttpAuthHandler) this.b, obj, reply);
                return;
            case 11:
                ((PigeonApiSslCertificateDName.Companion) null).b((PigeonApiSslCertificateDName) this.b, obj, reply);
                return;
            default:
                ((PigeonApiWebSettings.Companion) null).a((PigeonApiWebSettings) this.b, obj, reply);
                return;
        }
    }
}
