/*
 * Holds one nullable Boolean with value-based equality and hashing built on one-element lists. For
 * example, new ToggleMessage(true) hashes to 31 + 1231 = 1262, and a null field hashes to 31.
 */
package unnamed;

import java.util.Collections;

public final class ToggleMessage {
    public final Boolean enabled;

    public ToggleMessage(Boolean enabled) {
        this.enabled = enabled;
    }

    public ToggleMessage() {
        this(null);
    }

    @Override
    public String toString() {
        return "ToggleMessage(enable=" + this.enabled + ")";
    }

    @Override
    public int hashCode() {
        return Collections.singletonList(enabled).hashCode();
    }

    @Override
    public boolean equals(Object object) {
        // Anything that is not a ToggleMessage, including null, is unequal at this point.
        if (!(object instanceof ToggleMessage)) {
            return false;
        }
        // Distinct instances are compared through MessageUtils.deepEquals; the same instance
        // returns true without that call.
        if (this != object) {
            return MessageUtils.deepEquals(
                    Collections.singletonList(this.enabled),
                    Collections.singletonList(((ToggleMessage) object).enabled)
            );
        }
        return true;
    }
}
