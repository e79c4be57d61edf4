package com.payu.ui.view.customViews;

import java.util.Stack;

// Placeholder of a checkout class (R8 name g) that only a branch of a merged dispatcher that no job
// reaches uses; members as those branches call them.
public class g {
    public com.payu.ui.viewmodel.CheckoutViewModel c;
    public Stack<Object> i;
}
