// Compile-only stand-in for Gson's LinkedTreeMap (R8 name f).
package com.google.gson.internal;

public class f<K, V> extends java.util.LinkedHashMap<K, V> {
}
