// Placeholder (plain) of com.payu's custom-browser string ids (R8 name w), for Bank's user-id script in
// androidx.activity.k kind 8, which nothing posts.
package com.payu.custombrowser;

public final class w {
    public static int cb_populate_user_id;
}
