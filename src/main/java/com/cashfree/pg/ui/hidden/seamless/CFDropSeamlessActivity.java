package com.cashfree.pg.ui.hidden.seamless;

import java.util.ArrayList;

/** Placeholder of the seamless checkout's screen, for a branch that no job reaches: e_3 holds its UPI apps. */
public class CFDropSeamlessActivity extends androidx.appcompat.app.AppCompatActivity {
    public ArrayList<?> e_3;
}
