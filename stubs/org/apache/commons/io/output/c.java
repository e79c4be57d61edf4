// Stand-in for commons-io's ThresholdingOutputStream (R8 name c), compile-only.
package org.apache.commons.io.output;

public class c {
}
