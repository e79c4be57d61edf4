// Compile-only stand-in for Firebase's proto encoder annotation (R8 name a) and its implementation (a_2), type only.
package com.google.firebase.encoders.proto;

public class a {
    public static class a_2 {
    }
}
