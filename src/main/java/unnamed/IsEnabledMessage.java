/*
 * Holds one nullable Boolean and gives it value-based equality, hashing and a readable string.
 * hashCode wraps the field in a one-element list, so null hashes to 31 and true to 31 + 1231 =
 * 1262.
 */
package unnamed;

import java.util.Collections;

public final class IsEnabledMessage {
    public final Boolean enabled;

    public IsEnabledMessage(Boolean enabled) {
        this.enabled = enabled;
    }

    public IsEnabledMessage() {
        this(null);
    }

    @Override
    public String toString() {
        return "IsEnabledMessage(enabled=" + enabled + ")";
    }

    @Override
    public int hashCode() {
        return Collections.singletonList(enabled).hashCode();
    }

    @Override
    public boolean equals(Object message) {
        // Anything that is not an IsEnabledMessage, including null, is unequal before identity is
        // checked.
        if(!(message instanceof IsEnabledMessage)) {
            return false;
        }
        if (this == message) {
            return true;
        }
        // Equality of the two fields is decided by MessageUtils.deepEquals on one-element lists.
        return MessageUtils.deepEquals(Collections.singletonList(enabled), Collections.singletonList(((IsEnabledMessage)message).enabled));
    }
}
