// Placeholder of the checkout's progress-dialog helper (R8 name i) that only a branch of a merged dispatcher that no job reaches uses (media3 analytics f kind 5): a the activity, c the dialog.
package com.payu.ui;

public class i {
    public Object a;
    public Object c;
}
