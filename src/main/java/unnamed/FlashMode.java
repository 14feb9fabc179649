/*
 * Wraps an int flash setting in a value type whose static members work directly on raw ints, with
 * box and unbox converting to and from FlashMode objects. The three constants are 0, 1 and 2
 * because constructorImpl returns its argument unchanged. ALL holds their boxed forms in the order
 * off, on, auto. The instance equals, hashCode and toString delegate to the static Impl versions
 * on the stored value.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FlashMode {
    public static final Companion Companion = new Companion(null);
    public static final int FLASH_OFF;
    public static final int FLASH_ON;
    public static final int FLASH_AUTO;
    public static final List<FlashMode> ALL;
    public final int value;

    static {
        FlashMode[] modes = new FlashMode[3];
        FLASH_OFF = constructorImpl(0);
        FLASH_ON = constructorImpl(1);
        FLASH_AUTO = constructorImpl(2);
        modes[0] = box(FLASH_OFF);
        modes[1] = box(FLASH_ON);
        modes[2] = box(FLASH_AUTO);
        ALL = CollectionsKt.listOf(modes);
    }

    public FlashMode(int value) {
        this.value = value;
    }

    public static int hashCodeImpl(int i) {
        return Integer.hashCode(i);
    }

    public static int constructorImpl(int i) {
        return i;
    }

    public static final int flashOff() {
        return FLASH_OFF;
    }

    public static final int flashAuto() {
        return FLASH_AUTO;
    }

    /**
     * Matches only a FlashMode with the same value: equalsImpl(1, box(1)) is true, but
     * equalsImpl(1, Integer.valueOf(1)) is false because an Integer is not a FlashMode.
     */
    public static boolean equalsImpl(int i, Object o) {
        if (!(o instanceof FlashMode)) {
            return false;
        }
        return i == ((FlashMode) o).unbox();
    }

    public static final FlashMode box(int i) {
        return new FlashMode(i);
    }

    /**
     * For FLASH_AUTO this gives "FlashMode(value=2)".
     */
    public static String toStringImpl(int i) {
        return "FlashMode(value=" + i + ")";
    }

    @Override
    public boolean equals(Object o) {
        return equalsImpl(value, o);
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(value);
    }

    @Override
    public String toString() {
        return toStringImpl(value);
    }

    public final int unbox() {
        return value;
    }

    /**
     * Exposes the raw ints for off and auto only; there is no getter for FLASH_ON here.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final int getFlashOff() {
            return FlashMode.flashOff();
        }

        public final int getFlashAuto() {
            return FlashMode.flashAuto();
        }

        public Companion() {}
    }
}
