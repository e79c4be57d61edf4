package com.google.android.datatransport.runtime.scheduling;

/** OTP assist's post-to-bank data of an initiate answer: a = MD, b = PaReq, c = TermUrl. */
public final class f {
    public String a;
    public String b;
    public String c;
}
