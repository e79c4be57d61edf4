package com.cashfree.pg.core.hidden.utils;

import java.util.regex.Pattern;

/** Input checks. */
public final class ValidationUtil {
    private static final Pattern UPI_VPA = Pattern.compile("^[a-zA-Z0-9.\\-_]{2,256}@[a-zA-Z][a-zA-Z0-9]{1,64}$");

    private ValidationUtil() {
    }

    /** A VPA is a handle of 2+ letters, digits, dots, dashes or underscores, "@" and a provider. */
    public static boolean isUpiVpaValid(String vpa) {
        return vpa != null && UPI_VPA.matcher(vpa).matches();
    }
}
