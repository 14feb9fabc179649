/*
 * A shared holder that never keeps a value: setValue only null-checks its argument and then drops
 * it, and isEmpty always answers true.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyReferrerHolder implements StringValue2 {
    public static final EmptyReferrerHolder INSTANCE = new EmptyReferrerHolder();

    @Override
    public void setValue(String installReferrer) {
        Intrinsics.checkNotNullParameter(installReferrer, "installReferrer");
    }

    @Override
    public String get() {
        return "";
    }

    @Override
    public boolean isEmpty() {
        return true;
    }
}
