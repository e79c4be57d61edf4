// Stand-in for Stripe's DropdownFieldController (a branch of a merged library dispatcher that no job reaches): plain.
package com.stripe.android.uicore.elements;

public class DropdownFieldController {
    public static Object c(DropdownFieldController controller, int index) {
        return kotlin.Unit.INSTANCE;
    }
}
