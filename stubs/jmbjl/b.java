// Compile-only stand-in for a valdano intent SDK class (R8 name jmbjl.b) whose h(status) reports a transaction status.
package jmbjl;

public class b {
    public void h(String status) {
    }
}
