/*
 * Dispatches one queued action chosen by an integer code fixed at construction. run switches on
 * that code and casts the stored object to the type that case expects, so the two final fields are
 * the only shared state. Each case works only on its own receiver. The longest case refreshes a
 * persisted installation record. It reads the record under locks, derives an updated record,
 * writes it back under the same locks, and then notifies listeners and reports success or failure.
 */
package androidx.media3.common.util;

import android.text.TextUtils;

import androidx.media3.exoplayer.P;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.source.M;

import com.cashfree.pg.core.hidden.CFPaymentService;
import com.payu.ui.model.adapters.NetBankingAdapter;
import com.payu.ui.model.adapters.NetBankingAdapter$getFilter$1;
import com.valdano.intent.sdk.ui.TransactionActivity;

import io.flutter.plugin.platform.PlatformViewsController;

import java.io.IOException;
import java.util.HashSet;

// Runs one of several deferred actions; a_4 selects the action and b is its receiver.
public final class t implements Runnable {
    /**
     * Case selector for run; any value other than 0 through 8 falls to the default case.
     */
    public final int a_4;
    /**
     * Cast by run to the type the selected case needs, so a mismatched object throws
     * ClassCastException when run executes, not at construction.
     */
    public final Object b;

    public t(Object target, int kind) {
        this.a_4 = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        switch (this.a_4) {
            case 0:
                s.b reference = (s.b) this.b;
                // get() may return null, and then nothing is delivered.
                s.a listener = reference.a.get();
                if (listener != null) {
                    listener.a(reference.owner.b());
                    return;
                }
                return;
            case 1:
                P player = (P) this.b;
                player.getClass();
                String ignored = F.a_4;
                // A fresh session id is generated from player.e and stored on the shared state
                // before any notification is posted, so e is updated even when the post below is
                // skipped.
                Integer audioSessionId = androidx.media3.common.audio.c.a(player.e).generateAudioSessionId();
                c sessionState = player.C;
                sessionState.e = audioSessionId;
                androidx.appcompat.app.i notifier = new androidx.appcompat.app.i(1, sessionState, audioSessionId);
                k handler = sessionState.b;
                // The notifier is posted only while the thread behind handler.l() is alive;
                // otherwise it is dropped without error.
                if (handler.l().getThread().isAlive()) {
                    handler.d(notifier);
                    return;
                }
                return;
            case 2:
                ((DashMediaSource) this.b).F();
                return;
            case 3:
                androidx.media3.exoplayer.source.G period = (androidx.media3.exoplayer.source.G) this.b;
                // Once O is set on the period, the callback is skipped.
                if (!period.O) {
                    M.a callback = period.r_2;
                    // getClass() throws NullPointerException here if no callback was attached.
                    callback.getClass();
                    callback.e(period);
                    return;
                }
                return;
            case 4:
                CFPaymentService.c((CFPaymentService) this.b);
                return;
            case 5:
                com.google.firebase.installations.c installations = (com.google.firebase.installations.c) this.b;
                installations.getClass();
                Object lock = com.google.firebase.installations.c.m_2;
                com.google.firebase.installations.local.a entry;
                // The persisted entry is read under both the in-process and the cross-process lock.
                synchronized (lock) {
                    com.google.firebase.e app = installations.a_4;
                    app.a();
                    androidx.compose.ui.text.font.P processLock = androidx.compose.ui.text.font.P.a(app.a_4);
                    try {
                        entry = installations.c_4.c();
                    } finally {
                        if (processLock != null) {
                            processLock.b();
                        }
                    }
                }
                com.google.firebase.installations.local.a updatedEntry;
                try {
                    boolean isUnregistered = false;
                    // REGISTER_ERROR and UNREGISTERED entries both go through f. Any other entry
                    // goes through c only if d_3 accepts it; otherwise run returns without writing
                    // or notifying.
                    boolean isRegisterError = entry.f() == com.google.firebase.installations.local.c.a.REGISTER_ERROR;
                    if (entry.f() == com.google.firebase.installations.local.c.a.UNREGISTERED) {
                        isUnregistered = true;
                    }
                    if (!isRegisterError && !isUnregistered) {
                        if (!installations.d_3.a(entry)) {
                            return;
                        } else {
                            updatedEntry = installations.c(entry);
                        }
                    } else {
                        updatedEntry = installations.f(entry);
                    }
                } catch (com.google.firebase.installations.e e) {
                    installations.g(e);
                    return;
                }
                // The updated entry is written back under the same pair of locks used for the
                // read.
                synchronized (lock) {
                    com.google.firebase.e app = installations.a_4;
                    app.a();
                    androidx.compose.ui.text.font.P processLock = androidx.compose.ui.text.font.P.a(app.a_4);
                    try {
                        installations.c_4.b(updatedEntry);
                    } finally {
                        if (processLock != null) {
                            processLock.b();
                        }
                    }
                }
                synchronized (installations) {
                    // Listeners fire only when the set is non-empty and identifier b differs
                    // between the old and new entries; TextUtils.equals treats two nulls as equal.
                    if (installations.k_2.size() != 0 && !TextUtils.equals(entry.b, updatedEntry.b)) {
                        for (com.google.firebase.installations.internal.a fidListener : (HashSet<com.google.firebase.installations.internal.a>) installations.k_2) {
                            fidListener.a();
                        }
                    }
                }
                // A registered entry's identifier is cached in j under the instance monitor, the
                // same monitor that guards the listener set.
                if (updatedEntry.f() == com.google.firebase.installations.local.c.a.REGISTERED) {
                    String fid = updatedEntry.b;
                    synchronized (installations) {
                        installations.j = fid;
                    }
                }
                // A registration error is reported through g with a new exception, and h is not
                // reached.
                if (updatedEntry.f() == com.google.firebase.installations.local.c.a.REGISTER_ERROR) {
                    com.google.firebase.installations.e.a status = com.google.firebase.installations.e.a.BAD_CONFIG;
                    installations.g(new com.google.firebase.installations.e());
                    return;
                }
                com.google.firebase.installations.local.c.a notGenerated = com.google.firebase.installations.local.c.a.NOT_GENERATED;
                com.google.firebase.installations.local.c.a registrationStatus = updatedEntry.c;
                // Any other status hands the entry to h. NOT_GENERATED and ATTEMPT_MIGRATION fail
                // instead with the IOException below.
                if (registrationStatus != notGenerated && registrationStatus != com.google.firebase.installations.local.c.a.ATTEMPT_MIGRATION) {
                    installations.h(updatedEntry);
                    return;
                }
                installations.g(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                return;
            case 6:
                NetBankingAdapter$getFilter$1.a((NetBankingAdapter) this.b);
                return;
            case 7:
                PlatformViewsController.b((PlatformViewsController) this.b);
                return;
            case 8:
                ((jmbjl.b) this.b).h("FAILED");
                return;
            // Every code other than 0 through 8 lands here, including negative ones.
            default:
                ((TransactionActivity) this.b).h_3.setVisibility(8);
                return;
        }
    }
}
