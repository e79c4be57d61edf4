package com.payu.ui.view.customViews;

import com.payu.ui.viewmodel.CheckoutViewModel;

import java.util.Stack;

/** What the checkout's back key acts on: its view model and the screens stacked on the options. */
public class CheckoutBackState {
    public CheckoutViewModel viewModel;
    public Stack backStack = new Stack();
}
