package unnamed;

import java.util.concurrent.locks.ReentrantLock;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class StringBytesKt {
    public static final byte[] toUtf8Bytes(String string) {
        Intrinsics.checkNotNullParameter(string, "<this>");
        // Charsets.UTF_8 is used both here and in fromUtf8Bytes, so the two convert back and
        // forth with the same charset.
        byte[] byteArray = string.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(byteArray, "getBytes(...)");
        return byteArray;
    }


    /**
     * Each call returns a new, separate lock.
     */
    public static final ReentrantLock createLock() {
        return new ReentrantLock();
    }

    public static final String fromUtf8Bytes(byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "<this>");
        return new String(bytes, Charsets.UTF_8);
    }
}
