// Compile-only stand-in for material's ChipGroup and its listener (c), for a branch of a merged dispatcher that no job reaches.
package com.google.android.material.chip;

public class ChipGroup {
    public interface c {
    }
}
