package unnamed;

import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * Tags are written as unsigned bytes and read back as signed: 129 arrives as -127 and 130 as -126.
 */
public final class ValueCodec extends StandardMessageCodec {
    @Override
    public final Object readValueOfType(byte type, ByteBuffer buffer) {
        if (type == -127) {
            List<?> list;
            Object obj = readValue(buffer);
            if (obj instanceof List) {
                list = (List<?>) obj;
            } else {
                list = null;
            }
            if (list != null) {
                // A payload that is not a list decodes to null; an empty list throws
                // IndexOutOfBoundsException, and a non-Boolean first item throws
                // ClassCastException.
                Boolean bool = (Boolean) list.get(0);
                return new ToggleMessage(bool);
            }
            return null;
        } else if (type == -126) {
            List<?> list;
            Object obj = readValue(buffer);
            if (obj instanceof List) {
                list = (List<?>) obj;
            } else {
                list = null;
            }
            if (list != null) {
                Boolean bool = (Boolean) list.get(0);
                return new IsEnabledMessage(bool);
            }
            return null;
        } else {
            return super.readValueOfType(type, buffer);
        }
    }

    @Override
    public final void writeValue(ByteArrayOutputStream stream, Object value) {
        if (value instanceof ToggleMessage) {
            stream.write(129);
            // The single field is wrapped in a one-item list to match what readValueOfType
            // expects.
            writeValue(stream, Collections.singletonList(((ToggleMessage) value).enabled));
        } else if (value instanceof IsEnabledMessage) {
            stream.write(130);
            writeValue(stream, Collections.singletonList(((IsEnabledMessage) value).enabled));
        } else {
            super.writeValue(stream, value);
        }
    }
}
