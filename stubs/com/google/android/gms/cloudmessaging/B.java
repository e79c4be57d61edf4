// Stand-in for Play services' direct executor holder (reached only by branches that no job reaches): plain.
package com.google.android.gms.cloudmessaging;

public class B {
    public static final java.util.concurrent.Executor a = Runnable::run;
}
