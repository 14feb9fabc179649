/*
 * Serializable holder of immutable flags and two ints, count and index. An index of -1 marks the
 * value as unset, and isSet is always the inverse of isUnset.
 */
package unnamed;

import java.io.Serializable;

public class FlaggedValue implements Serializable {

    public final boolean enabled;
    public final boolean visible;
    public final int index;
    /**
     * isUnset compares index against the literal -1 and does not read this field.
     */
    public final int defaultIndex = -1;
    public final int count;
    public final boolean active;

    public FlaggedValue(boolean enabled, boolean visible, int index, int count,
                        boolean active) {
        this.enabled = enabled;
        this.visible = visible;
        this.index = index;
        this.count = count;
        this.active = active;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public final boolean isUnset() {
        // For example, index -1 gives true and index 0 gives false. Any other negative index
        // counts as set.
        return index == -1;
    }

    public boolean isSet() {
        return !isUnset();
    }

    public int getCount() {
        return count;
    }

    public int getIndex() {
        return index;
    }

    public boolean isActive() {
        return active;
    }
}
