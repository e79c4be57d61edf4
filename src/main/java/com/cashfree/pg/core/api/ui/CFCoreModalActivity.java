package com.cashfree.pg.core.api.ui;

/** Placeholder of the core checkout's modal screen: its connectivity static serves a branch that no job reaches. */
public class CFCoreModalActivity extends androidx.appcompat.app.AppCompatActivity {
    public static boolean z(CFCoreModalActivity activity) {
        return com.cashfree.pg.ui.hidden.dao.AsyncDao.isNetworkConnected(activity);
    }
}
