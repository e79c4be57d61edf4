// Stand-in for an hCaptcha web-view class (R8 name c) and its listener, compile-only.
package com.stripe.hcaptcha.webview;

public class c {
    public Listener b;

    public static class Listener {
        public void j() {
        }

        public void onFailure(com.stripe.hcaptcha.f exception) {
        }
    }
}
