/*
 * Holds four public static int fields that are not final, so any code can reassign them at
 * runtime.
 */
package com.payu.commonui;

public final class CommonIds {
    public static int com_google_android_gms_fonts_certs = 2130903042;

    public static int com_google_android_gms_fonts_certs_dev = 2130903043;

    public static int com_google_android_gms_fonts_certs_prod = 2130903044;

    public static int userCancellationFeedback = 2130903051;
}
