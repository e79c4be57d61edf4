/*
 * Groups static helpers for string building, hashing, map creation and repeated calls with one
 * class that implements several unrelated callback interfaces. The type code a_4 decides what
 * apply and c return. The string helpers work in a builder-passing style: callers pass a partly
 * built StringBuilder, and h or i append one last value and a closing character.
 */
package androidx.activity;

import androidx.compose.foundation.text.selection.X;
import androidx.compose.foundation.text.selection.v$a$a;
import androidx.compose.runtime.m1;
import androidx.compose.runtime.p0;
import androidx.fragment.app.Fragment;

import java.util.HashMap;

public final class b implements androidx.compose.foundation.text.selection.v, androidx.media3.common.util.n.a,
		com.google.common.base.Function, androidx.media3.extractor.q, androidx.transition.j.g,
		org.apache.commons.io.function.c {
	public final int a_4;

	public b(final int type) {
		this.a_4 = type;
	}

	/**
	 * Returns factor times (hash plus seed), and the int arithmetic wraps on overflow; for seed 3,
	 * factor 31 and a hash of 10 the result is 31 * 13 = 403.
	 */
	public static int d(final int seed, final int factor, final androidx.compose.ui.text.y value) {
		return factor * (value.hashCode() + seed);
	}

	public static p0 f(final long value, final m1 policy) {
		return androidx.biometric.v.s(new androidx.compose.ui.graphics.F(value), policy);
	}

	public static String g(final Fragment fragment, final String prefix, final String suffix) {
		return new StringBuilder(prefix).append(fragment).append(suffix).toString();
	}

	/**
	 * Appends the value and then the closing character and returns the whole text, so a builder
	 * holding "x=" with 5 and '}' yields "x=5}".
	 */
	public static String h(final StringBuilder builder, final int value, final char last) {
		builder.append(value);
		builder.append(last);
		return builder.toString();
	}

	public static String i(final StringBuilder builder, final String value, final char last) {
		builder.append(value);
		builder.append(last);
		return builder.toString();
	}

	public static StringBuilder j(final String first, final String second) {
		return new StringBuilder().append(first).append(second);
	}

	public static HashMap k(final Class type, final com.google.firebase.encoders.proto.a.a_2 value) {
		final HashMap map = new HashMap();
		map.put(type, value);
		return map;
	}

	public static void l(final androidx.compose.runtime.k target, final boolean first, final boolean second, final boolean third, final boolean fourth) {
		target.T(first);
		target.T(second);
		target.T(third);
		target.T(fourth);
	}

	public static void m(final HashMap map, final org.bouncycastle.asn1.t key) {
		map.put(key, new org.bouncycastle.pqc.crypto.util.c.r());
	}

	@Override
	public void a(final androidx.transition.j.f listener, final androidx.transition.j transition, final boolean flag) {
		listener.i(transition);
	}

	@Override
	public Object apply(final Object input) {
		// Code 11 maps an extractor to the simple class name of what its c() returns. Any other
		// code turns the lazy transformed view of o().b into an immutable list.
		switch (this.a_4) {
			case 11:
				return ((androidx.media3.extractor.m)input).c().getClass().getSimpleName();
			default:
				return com.google.common.collect.ImmutableList.copyOf(com.google.common.collect.Lists.transform(((androidx.media3.exoplayer.source.v)input).o().b, new unnamed.CursorHelper(8)));
		}
	}

	@Override
	public androidx.compose.foundation.text.selection.u b(final X selection) {
		return androidx.compose.foundation.text.selection.y.a(selection, v$a$a.a);
	}

	@Override
	public androidx.media3.extractor.m[] c() {
		// Code 13 returns a one-element array holding a new flv.b, and every other code returns
		// one holding a new ts.y, so each call gives fresh instances.
		switch (this.a_4) {
			case 13:
				return new androidx.media3.extractor.m[]{
						new androidx.media3.extractor.flv.b()
				};
			default:
				return new androidx.media3.extractor.m[]{
						new androidx.media3.extractor.ts.y()
				};
		}
	}

	@Override
	public void invoke(final Object input) {
		androidx.media3.exoplayer.analytics.b listener = (androidx.media3.exoplayer.analytics.b)input;
		switch (this.a_4) {
			case 9:
				listener.getClass();
				break;
			default:
				listener.getClass();
		}

	}

	/**
	 * The event and value arguments are not stored; only the type code is kept.
	 */
	public b(final androidx.media3.exoplayer.analytics.b.a event, final Object value, final int type) {
		this.a_4 = type;
	}
}
