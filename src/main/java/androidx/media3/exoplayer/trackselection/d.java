package androidx.media3.exoplayer.trackselection;

import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;

import java.util.Comparator;

/** A merged Comparator; kind 1 orders banks by their shown name, for the all-banks sheet. */
public final class d implements Comparator<Object> {
    public d(int kind) {
    }

    @Override
    public int compare(Object first, Object second) {
        return ((PaymentOption) first).getDisplay().compareToIgnoreCase(((PaymentOption) second).getDisplay());
    }
}
