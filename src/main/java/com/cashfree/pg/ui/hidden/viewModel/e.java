package com.cashfree.pg.ui.hidden.viewModel;

import java.util.HashMap;

/** Parameters of a payment event. */
public final class e extends HashMap<String, String> {
}
