package unnamed;

import android.app.Activity;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.stripe.android.customersheet.injection.CustomerSheetViewModelModule;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;
import com.stripe.android.view.CardWidgetViewModel;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore;
import io.flutter.plugins.localauth.Messages;
import io.flutter.plugins.webviewflutter.PigeonApiAndroidMessage;
import io.flutter.plugins.webviewflutter.PigeonApiDownloadListener;
import io.flutter.plugins.webviewflutter.PigeonApiSslErrorHandler;
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings;
import io.flutter.plugins.webviewflutter.PigeonApiWebStorage;
import io.flutter.plugins.webviewflutter.PigeonApiWebView;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

import javax.inject.Provider;

/**
 * One handler whose role depends on kind; each interface method casts target to its own expected
 * type, so a handler built with a target for another role fails with ClassCastException.
 */
public final class DispatchHandler
        implements BasicMessageChannel.MessageHandler, androidx.compose.ui.graphics.colorspace.i, kotlin.properties.ReadOnlyProperty,
        com.google.android.datatransport.runtime.synchronization.b.a,
        com.google.firebase.components.d, OnCompleteListener, com.google.gson.internal.ObjectConstructor, Provider {
    public final Object target;
    public final int kind;

    public DispatchHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object construct() {
        // Always throws, with target as the message; this method never returns a value.
        throw new com.google.gson.JsonIOException((String) target);
    }

    @Override
    public Object c() {
        com.google.android.datatransport.runtime.scheduling.jobscheduling.p wrapper =
                (com.google.android.datatransport.runtime.scheduling.jobscheduling.p) target;
        // Each item returned by b.k() is passed to c.a with the constant 1; the method always
        // returns null.
        Iterable evs = wrapper.b.k();
        for (Object obj : evs) {
            wrapper.c.a((com.google.android.datatransport.runtime.r) obj, 1);
        }
        return null;
    }

    @Override
    public Object get() {
        // Kinds 7 and 8 select their own providers; every other kind is taken to wrap a card
        // widget factory, so kind and target must match.
        switch (kind) {
            case 7:
                return CustomerSheetViewModelModule.Companion.b((Provider) target);
            case 8:
                return PaymentAnalyticsRequestFactory.c((kotlin.jvm.functions.Function0) target);
            default:
                return CardWidgetViewModel.Factory.a((CardWidgetViewModel.Factory) target);
        }
    }

    @Override
    public Object getValue(Object thisRef, kotlin.reflect.KProperty property) {
        throw null;
    }

    @Override
    public Object h(com.google.firebase.components.u value) {
        return FirebaseMessagingRegistrar.a((com.google.firebase.components.t) target, value);
    }

    @Override
    public double i(double value) {
        androidx.compose.ui.graphics.colorspace.s wrapper = (androidx.compose.ui.graphics.colorspace.s) target;
        return kotlin.ranges.RangesKt.coerceIn(wrapper.k.i(value), wrapper.e, wrapper.f_3);
    }

    /**
     * Cancels the scheduled future whether the task succeeded or failed; false means a run already
     * in progress is not interrupted.
     */
    @Override
    public void onComplete(Task task) {
        ((ScheduledFuture) target).cancel(false);
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // Kind 0 answers the isEnabled query here; kinds 10 and up pass message and reply on
        // unchanged, and any unlisted kind goes to the web view handler.
        switch (kind) {
            case 0: {
                dev.fluttercommunity.plus.wakelock.c plugin = (dev.fluttercommunity.plus.wakelock.c) target;
                List out;
                try {
                    Activity activity = plugin.a_4.a;
                    // With no activity attached, the query throws; the catch below turns that into
                    // an error reply.
                    if (activity == null) {
                        throw new dev.fluttercommunity.plus.wakelock.a();
                    }
                    Window window = activity.getWindow();
                    WindowManager.LayoutParams attrs = window.getAttributes();
                    // Only the keep-screen-on bit is read; every other window flag is ignored.
                    int flags = attrs.flags;
                    // 128 is FLAG_KEEP_SCREEN_ON
                    out = Collections.singletonList(new IsEnabledMessage(Boolean.valueOf((flags & 128) != 0)));
                } catch (Throwable ex) {
                    // SentinelException yields three nulls; any other throwable yields its simple
                    // class name, its toString text, and "Cause: <cause>, Stacktrace: <trace>",
                    // where a missing cause prints as "Cause: null".
                    if (ex instanceof SentinelException) {
                        out = kotlin.collections.CollectionsKt.listOf((Object) null, (Object) null, (Object) null);
                    } else {
                        String type = ex.getClass().getSimpleName();
                        String msg = ex.toString();
                        Throwable cause = ex.getCause();
                        String stack = Log.getStackTraceString(ex);
                        StringBuilder sb = new StringBuilder();
                        sb.append("Cause: ");
                        sb.append(cause);
                        sb.append(", Stacktrace: ");
                        sb.append(stack);
                        String causeStr = sb.toString();
                        out = kotlin.collections.CollectionsKt.listOf(type, msg, causeStr);
                    }
                }
                // Both the success and the error path reply exactly once.
                reply.reply(out);
                return;
            }
            case 10:
                GeneratedAndroidFirebaseCore.FirebaseCoreHostApi.d((GeneratedAndroidFirebaseCore.FirebaseCoreHostApi) target, message, reply);
                return;
            case 11:
                Messages.LocalAuthApi.c((Messages.LocalAuthApi) target, message, reply);
                return;
            case 12:
                ((io.flutter.plugins.webviewflutter.PigeonApiAndroidMessage.Companion) null).a((PigeonApiAndroidMessage) target, message, reply);
                return;
            case 13:
                ((io.flutter.plugins.webviewflutter.PigeonApiDownloadListener.Companion) null).a((PigeonApiDownloadListener) target, message, reply);
                return;
            case 14:
                ((io.flutter.plugins.webviewflutter.PigeonApiSslErrorHandler.Companion) null).a((PigeonApiSslErrorHandler) target, message, reply);
                return;
            case 15:
                ((io.flutter.plugins.webviewflutter.PigeonApiWebSettings.Companion) null).e((PigeonApiWebSettings) target, message, reply);
                return;
            case 16:
                ((io.flutter.plugins.webviewflutter.PigeonApiWebStorage.Companion) null).b((PigeonApiWebStorage) target, message, reply);
                return;
            default:
                ((io.flutter.plugins.webviewflutter.PigeonApiWebView.Companion) null).u((PigeonApiWebView) target, message, reply);
        }
    }
}
