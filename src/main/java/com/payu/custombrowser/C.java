package com.payu.custombrowser;

// Placeholder of the state (R8 name C) of B's input, w_2 the text typed (GenericTextWatcher's kinds other than 0,
// which nothing creates).
public class C {
    public String w_2;
}
