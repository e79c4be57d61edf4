// Compile-only stand-in for a Play services task (R8 name s) that sends bytes on the socket client's engine; plain.
package com.google.android.gms.cloudmessaging;

public class s implements Runnable {
    public s(Object engine, byte[] data, int kind) {
    }

    @Override
    public void run() {
    }
}
