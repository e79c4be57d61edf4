// Stand-in for Stripe's SimpleTextFieldController (a branch of a merged library dispatcher that no job reaches): plain.
package com.stripe.android.uicore.elements;

public class SimpleTextFieldController {
    public static Object a(SimpleTextFieldController controller, String text) {
        return kotlin.Unit.INSTANCE;
    }
}
