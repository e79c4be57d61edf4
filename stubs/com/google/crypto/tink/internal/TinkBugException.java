// Stand-in for Tink's TinkBugException and its ThrowingSupplier, compile-only (the merged
// dispatchers call R8-named members of Tink that its published jar does not carry).
package com.google.crypto.tink.internal;

public final class TinkBugException extends RuntimeException {
    public interface ThrowingSupplier<T> {
        T get() throws java.security.GeneralSecurityException;
    }
}
