/*
 * Float list that appends at the end, growing its inherited content array as needed.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;

public final class GrowableFloatList
extends FloatListBase {
    public final boolean add(float f) {
        this.ensureCapacity(this.size + 1);
        this.content[this.size] = f;
        ++this.size;
        return true;
    }

    public GrowableFloatList(int n) {
        super(n, null);
    }

    public final void ensureCapacity(int n) {
        if (this.content.length < n) {
            // Grows to the larger of n and one and a half times the current length: 10 slots
            // needing 11 become 15, and an empty array needing 1 becomes 1.
            this.content = Arrays.copyOf(this.content, Math.max(n, this.content.length * 3 / 2));
            Intrinsics.checkNotNullExpressionValue(this.content, "copyOf(this, newSize)");
        }
    }
}
