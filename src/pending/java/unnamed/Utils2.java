/*
 * Collects stateless helpers for hash combining, null-tolerant equality, hex encoding, main-thread
 * checks and posting, and bitmap byte sizes. The only shared state is the hex buffer, guarded by
 * its own lock, and the lazily created main-thread Handler that the posting methods share.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Queue;

public final class Utils2 {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    public static final char[] hexBuffer = new char[64];
    public static volatile Handler mainHandler;

    public static int combineHash(int hash1, int hash2) {
        // The running hash is the second argument: hashFloat17(1.0f) gives 17 * 31 + 1065353216 =
        // 1065353743.
        return hash2 * 31 + hash1;
    }

    public static int hashFloat(float value, int hash) {
        int valueHash = Float.floatToIntBits(value);
        return combineHash(valueHash, hash);
    }

    public static int hashFloat17(float value) {
        return hashFloat(value, 17);
    }

    public static int hashObject(Object object, int hash) {
        // A null object hashes as 0.
        return combineHash(object == null ? 0 : object.hashCode(), hash);
    }

    public static boolean equalsNullSafe(Object obj1, Object obj2) {
        if(obj1 == null) {
            return obj2 == null;
        } else {
            return obj1.equals(obj2);
        }
    }

    public static boolean equalsOptions(ComparableOptions<?> other, ComparableOptions<?> self) {
        if (other == null) {
            return self == null;
        } else {
            // The first argument's isEquivalentTo decides the result whenever that argument is
            // non-null.
            return other.isEquivalentTo(self);
        }
    }

    public static boolean bothPositive(int n1, int n2) {
        return isPositiveOrMinInt(n1) && isPositiveOrMinInt(n2);
    }

    public static boolean isPositiveOrMinInt(int n) {
        // Integer.MIN_VALUE is accepted alongside positive values; zero and all other negatives
        // are not.
        return n > 0 || n == -2147483648;
    }

    public static boolean equalsWithMatcher(Object obj1, Object obj2) {
        // A first argument that is an ObjectMatcher decides by its own test instead of equals.
        return obj1 == null ? obj2 == null : (obj1 instanceof ObjectMatcher ? ((ObjectMatcher) obj1).test(obj2) : obj1.equals(obj2));
    }

    public static String toHexString(byte[] bytes) {
        // The single 64-char buffer is shared, so calls are serialised on it.
        synchronized (hexBuffer) {
            return toHex(bytes, hexBuffer);
        }
    }

    public static String toHex(byte[] bytes, char[] chars) {

        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 255;
            // High nibble first: byte 0xAB (171) gives 'a' then 'b', and -1 gives "ff" after
            // masking with 255.
            chars[j * 2] = HEX_DIGITS[v >>> 4];
            chars[j * 2 + 1] = HEX_DIGITS[v & 15];
        }

        // The string is built from the whole array, so its length is that of chars, not twice the
        // byte count; with hexBuffer a 32-byte input fills it exactly and a longer one throws
        // ArrayIndexOutOfBoundsException.
        return new String(chars);
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isNotMainThread() {
        return !isMainThread();
    }

    public static void assertMainThread() {
        if (!isMainThread()) {
            // Throws when the calling thread's Looper is not the main Looper, including threads
            // with no Looper.
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }

    public static int bytesPerPixel(Bitmap.Config value) {
        // A null config is treated as ARGB_8888, and any config not listed below also counts as 4
        // bytes.
        Bitmap.Config config = value == null ? Bitmap.Config.ARGB_8888 : value;
        int bytesPerPixel;
        switch (config) {
            case ALPHA_8:
                bytesPerPixel = 1;
                break;
            case ARGB_4444:
            case RGB_565:
                bytesPerPixel = 2;
                break;
            case RGBA_F16:
                bytesPerPixel = 8;
                break;
            default:
                bytesPerPixel = 4;
        }

        return bytesPerPixel;
    }

    public static int sizeOfBitmapPixels(int w, int h, Bitmap.Config config) {
        // E.g. 100x50 in RGB_565 gives 100 * 50 * 2 = 10000 bytes.
        return w * h * bytesPerPixel(config);
    }

    public static <T> List<T> nonNullList(Collection<T> collection) {
        List<T> result = new ArrayList<>(collection.size());

        for (T o : collection) {
            if (o != null) {
                result.add(o);
            }
        }

        return result;
    }

    public static <T> Queue<T> newQueue(int size) {
        return new ArrayDeque<>(size);
    }

    @TargetApi(19)
    public static int getBitmapByteCount(Bitmap bitmap) {
        if (bitmap.isRecycled()) {
            throw new IllegalStateException("Cannot obtain size for recycled Bitmap: " + bitmap + "[" + bitmap.getWidth() + "x" + bitmap.getHeight() + "] " + bitmap.getConfig());
        } else {
            try {
                // getAllocationByteCount needs API 19; a NullPointerException from it falls
                // through to height times row bytes.
                return bitmap.getAllocationByteCount();
            } catch (NullPointerException e) {
            }
        }
        return bitmap.getHeight() * bitmap.getRowBytes();
    }

    public static Handler getMainHandler() {
        // Double-checked creation: the volatile field lets the unlocked read see a fully built
        // Handler, and the lock ensures only one is created.
        if (mainHandler == null) {
            synchronized (Utils2.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    public static void post2(Runnable runnable) {
        getMainHandler().post(runnable);
    }

    public static void removeCallbacks2(Runnable runnable) {
        getMainHandler().removeCallbacks(runnable);
    }

    public static void postAtFront(Runnable runnable) {
        // Runs the runnable before any messages already queued on the main thread.
        getMainHandler().postAtFrontOfQueue(runnable);
    }

    public static int hashBoolean(boolean b, int result) {
        return combineHash(b ? 1 : 0, result);
    }
}
