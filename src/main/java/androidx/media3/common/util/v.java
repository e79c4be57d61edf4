/*
 * Reads the most significant bit of each byte first, and keeps the bit offset between 0 and 7
 * between calls. Every method that moves the position ends by calling a(), which asserts through
 * a.f that the position is still inside the limit. The byte-oriented methods also assert alignment
 * first. k and l swap in a new array and rewind. A separate constructor reuses the same fields to
 * hold sizes derived from a tree digest.
 */
package androidx.media3.common.util;

import java.util.Map;

// Bit-level reader over a byte array: a_4 is the byte offset, b the bit offset within that byte, c the byte limit.
public final class v {
    /**
     * Holds the byte array being read, or the digest identifier when built from a tree digest.
     */
    public Object d;
    public int a_4;
    public int b;
    public int c;

    public v() {
        // Starts over F.b_3 with limit 0 until k or l supplies data.
        this.d = F.b_3;
    }

    public v(byte[] data, int limit) {
        this.d = data;
        this.c = limit;
    }

    // Asserts that the read position lies within the limit.
    public void a() {
        int bytePosition = this.a_4;
        boolean valid;
        if (bytePosition >= 0) {
            int limit = this.c;
            // The limit itself is allowed only on a byte boundary: with c = 4, a_4 = 4 and b = 0
            // passes, while a_4 = 4 and b = 1 fails.
            valid = bytePosition < limit || (bytePosition == limit && this.b == 0);
        } else {
            valid = false;
        }
        a.f(valid);
    }

    /**
     * Moves to the next byte boundary, and does nothing when already aligned.
     */
    public void c() {
        if (this.b == 0) {
            return;
        }
        this.b = 0;
        this.a_4++;
        a();
    }

    public void n() {
        // Skips one bit, carrying into the next byte after bit 7.
        if (++this.b == 8) {
            this.b = 0;
            this.a_4++;
        }
        a();
    }

    public int b() {
        // Bits left before the limit: c = 4, a_4 = 1 and b = 3 give 24 - 3 = 21.
        return ((this.c - this.a_4) * 8) - this.b;
    }

    public int d() {
        // A mid-byte call fails the assertion, because a byte position needs alignment.
        a.f(this.b == 0);
        return this.a_4;
    }

    public int e() {
        return (this.a_4 * 8) + this.b;
    }

    public v(org.bouncycastle.asn1.t treeDigest) {
        if (treeDigest == null) {
            throw new NullPointerException("treeDigest == null");
        }
        this.d = treeDigest;
        org.bouncycastle.crypto.f digest = org.bouncycastle.pqc.crypto.xmss.f.a(treeDigest);
        String digestName = digest.e();
        int digestSize;
        // The two SHAKE digests get fixed sizes of 32 and 64 bytes; every other digest uses its
        // own size from f().
        if (digestName.equals("SHAKE128")) {
            digestSize = 32;
        } else if (digestName.equals("SHAKE256")) {
            digestSize = 64;
        } else {
            digestSize = digest.f();
        }
        this.a_4 = digestSize;
        int base = 16;
        this.b = 16;
        double digestBits = digestSize * 8;
        // Integer base-2 logarithms are computed by counting right shifts.
        int baseLog = 0;
        int shiftedBase = 16;
        while (true) {
            shiftedBase >>= 1;
            if (shiftedBase == 0) {
                break;
            }
            baseLog++;
        }
        // Base 16 gives baseLog = 4 bits per symbol, so a 32-byte digest gives ceil(256 / 4) = 64
        // message symbols.
        int messageLength = (int) Math.ceil(digestBits / baseLog);
        // The largest checksum is 15 per symbol, which for 64 symbols is 960, whose integer log is
        // 9.
        int checksumMax = 15 * messageLength;
        int checksumLog = 0;
        while (true) {
            checksumMax >>= 1;
            if (checksumMax == 0) {
                break;
            }
            checksumLog++;
        }
        int baseLogAgain = 0;
        while (true) {
            base >>= 1;
            if (base == 0) {
                break;
            }
            baseLogAgain++;
        }
        // The checksum adds floor(9 / 4) + 1 = 3 symbols in integer division, so a 32-byte digest
        // gives a length of 67.
        int length = this.c = (int) Math.floor(checksumLog / baseLogAgain) + 1 + messageLength;
        String algorithmName = digest.e();
        if (algorithmName == null) {
            Map<String, org.bouncycastle.pqc.crypto.xmss.l> oidLookup = org.bouncycastle.pqc.crypto.xmss.l.b;
            throw new NullPointerException("algorithmName == null");
        }
        // The size, name and length must match a registered OID entry, or construction fails.
        if (org.bouncycastle.pqc.crypto.xmss.l.b.get(org.bouncycastle.pqc.crypto.xmss.l.a(digestSize, algorithmName, length)) == null) {
            throw new IllegalArgumentException("cannot find OID for digest algorithm: " + digest.e());
        }
    }

    public boolean f() {
        // Mask 128 >> b picks the current bit, counting from the most significant.
        boolean isSet = (((byte[]) this.d)[this.a_4] & (128 >> this.b)) != 0;
        n();
        return isSet;
    }

    /**
     * Reads i bits, at most 32, as an unsigned big-endian value; i of 0 returns 0 without moving
     * or asserting.
     */
    public int g(int i) {
        if (i == 0) {
            return 0;
        }
        this.b += i;
        int accumulated = 0;
        int bitOffset;
        // Each whole byte crossed is shifted left by the bits still to come. From a_4 = 0 and b =
        // 6, reading 4 bits makes b 10, takes byte 0 shifted left by 2, and then adds the top 2
        // bits of byte 1.
        while (true) {
            bitOffset = this.b;
            if (bitOffset <= 8) {
                break;
            }
            bitOffset -= 8;
            this.b = bitOffset;
            accumulated |= (((byte[]) this.d)[this.a_4++] & 0xff) << bitOffset;
        }
        byte[] data = (byte[]) this.d;
        int position = this.a_4;
        // The mask keeps the low i bits; for i = 32 the shift is 0 and all bits are kept.
        int value = (-1 >>> (32 - i)) & (accumulated | ((data[position] & 0xff) >> (8 - bitOffset)));
        // A read that ends exactly on a byte edge moves to the start of the next byte, so b stays
        // below 8.
        if (bitOffset == 8) {
            this.b = 0;
            position++;
            this.a_4 = position;
        }
        a();
        return value;
    }

    public long i(int i) {
        // Widths over 32 are read as a high part of i - 32 bits and then a low 32-bit part, so up
        // to 64 bits fit.
        if (i <= 32) {
            int bits = g(i);
            String ignored = F.a_4;
            return 0xffffffffL & bits;
        }
        int high = g(i - 32);
        int low = g(32);
        String ignored = F.a_4;
        return (0xffffffffL & low) | ((high & 0xffffffffL) << 32);
    }

    public void m(int i) {
        // Absolute seek by bit: 13 gives byte 1, bit 5.
        int bytePosition = i / 8;
        this.a_4 = bytePosition;
        this.b = i - (bytePosition * 8);
        a();
    }

    public void o(int i) {
        int byteCount = i / 8;
        int bytePosition = this.a_4 + byteCount;
        this.a_4 = bytePosition;
        // Relative skip with carry: from a_4 = 2 and b = 6, skipping 5 gives offset 11, so a_4
        // becomes 3 and b becomes 3.
        int bitOffset = i - (byteCount * 8) + this.b;
        this.b = bitOffset;
        if (bitOffset > 7) {
            bytePosition++;
            this.a_4 = bytePosition;
            bitOffset -= 8;
            this.b = bitOffset;
        }
        a();
    }

    public void l(w source) {
        byte[] data = source.a_4;
        // k rewinds to 0 before m seeks to the source's byte position b_3.
        k(source.c, data);
        m(source.b_3 * 8);
    }

    /**
     * Replaces the array and limit and rewinds to bit 0 without running the assertion.
     */
    public void k(int limit, byte[] data) {
        this.d = data;
        this.a_4 = 0;
        this.b = 0;
        this.c = limit;
    }

    public void p(int i) {
        // Skips i whole bytes and requires alignment first.
        a.f(this.b == 0);
        this.a_4 += i;
        a();
    }

    public void h(int i, byte[] target) {
        // Each full target byte combines the current byte shifted left by b with the top b bits of
        // the next byte.
        int fullBytes = i >> 3;
        for (int index = 0; index < fullBytes; index++) {
            byte[] data = (byte[]) this.d;
            int position = this.a_4;
            int next = this.a_4 = position + 1;
            byte current = data[position];
            int bitOffset = this.b;
            byte shifted = target[index] = (byte) (current << bitOffset);
            target[index] = (byte) (((0xff & data[next]) >> (8 - bitOffset)) | shifted);
        }
        int remainingBits = i & 7;
        if (remainingBits == 0) {
            return;
        }
        // For a trailing partial byte, the low 8 - remainingBits bits already in the target are
        // kept, and the top remainingBits bits are filled from the data.
        byte masked = target[fullBytes] &= 255 >> remainingBits;
        int bitOffset = this.b;
        if (bitOffset + remainingBits > 8) {
            target[fullBytes] = (byte) (masked | ((((byte[]) this.d)[this.a_4++] & 0xff) << bitOffset));
            this.b = bitOffset - 8;
        }
        int newOffset = this.b + remainingBits;
        this.b = newOffset;
        byte[] data = (byte[]) this.d;
        int position = this.a_4;
        target[fullBytes] = (byte) ((byte) (((0xff & data[position]) >> (8 - newOffset)) << (8 - remainingBits)) | target[fullBytes]);
        if (newOffset == 8) {
            this.b = 0;
            position++;
            this.a_4 = position;
        }
        a();
    }

    public void j(int i, byte[] target) {
        // Copies i aligned bytes into target starting at index 0.
        a.f(this.b == 0);
        System.arraycopy((byte[]) this.d, this.a_4, target, 0, i);
        this.a_4 += i;
        a();
    }
}
