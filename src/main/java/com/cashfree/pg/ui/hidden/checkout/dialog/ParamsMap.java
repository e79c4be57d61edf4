/*
 * HashMap from String keys to String values that adds no members of its own.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import java.util.HashMap;

public final class ParamsMap extends HashMap<String,String> {
}
