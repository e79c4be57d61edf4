// Compile-only stand-in for BouncyCastle's SPHINCS+ key factory (R8 name c), for a branch of a merged dispatcher that no job reaches.
package org.bouncycastle.pqc.jcajce.provider.sphincsplus;

public class c {
}
