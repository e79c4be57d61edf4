// Placeholder (plain, no job reaches it) of com.payu's custom-browser string ids (R8 name w).
package com.payu.custombrowser;

public final class w {
    public static int cb_populate_user_id;
}
