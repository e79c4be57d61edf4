// Stand-in for Tink's shaded protobuf CodedOutputStream: the size of an unsigned varint.
package com.google.crypto.tink.shaded.protobuf;

public final class CodedOutputStream {
    public static int computeUInt32SizeNoTag(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
