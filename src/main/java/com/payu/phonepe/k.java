package com.payu.phonepe;

/** Takes the valdano SDK's answer: 1 available, 2 not (no job of this app reaches it). */
public class k {
    public void a(int result) {
    }
}
