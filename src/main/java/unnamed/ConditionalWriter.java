/*
 * A ValueWriter whose writeText uses the superclass's writeText only when enabled2 is set, and
 * otherwise writes the value through writeString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ConditionalWriter extends ValueWriter {
    public final boolean enabled2;

    public ConditionalWriter(DataWriter jsonWriter, boolean enabled) {
        super(jsonWriter);
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        this.enabled2 = enabled;
    }

    @Override
    public void writeText(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        // The flag is fixed at construction, so every call on one instance takes the same branch.
        if (this.enabled2) {
            super.writeText(str);
        } else {
            super.writeString(str);
        }
    }
}
