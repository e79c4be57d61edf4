// Compile-only stand-in for Firebase's UiExecutor (R8 name n), for a branch of a merged dispatcher that no job reaches.
package com.google.firebase.concurrent;

public enum n {
    INSTANCE
}
