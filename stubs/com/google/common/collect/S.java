// Compile-only stand-in for an R8-named Guava collection type (S), type only, for a branch of a merged dispatcher that no job reaches.
package com.google.common.collect;

public abstract class S {
}
