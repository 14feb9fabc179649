/*
 * Wraps a raw int mode code in a value class that compares by that int, exposes the known codes as
 * int constants, and maps a raw code back to a wrapper. The int constants are initialized before
 * values, so the list holds one wrapper per constant in the order off, on, auto flash, always
 * flash, redeye, external flash, torch. The companion searches that list for lookups and supplies
 * off and on as defaults.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AeMode {
    public static final AeModeCompanion Companion = new AeModeCompanion(null);
    public static final int OFF = toRaw(0);
    public static final int ON = toRaw(1);
    public static final int ON_ALWAYS_FLASH = toRaw(3);
    public static final int ON_AUTO_FLASH = toRaw(2);
    public static final int ON_AUTO_FLASH_REDEYE = toRaw(4);
    public static final int ON_EXTERNAL_FLASH = toRaw(5);
    public static final int ON_TORCH = toRaw(6);
    public static final List<AeMode> values = CollectionsKt.listOf(new AeMode[]{of(OFF), of(ON), of(ON_AUTO_FLASH), of(ON_ALWAYS_FLASH), of(ON_AUTO_FLASH_REDEYE), of(ON_EXTERNAL_FLASH), of(ON_TORCH)});
    public final int value;

    public static int toRaw(int v) {
        return v;
    }

    public AeMode(int value2) {
        this.value = value2;
    }

    public static final AeMode of(int value2) {
        return new AeMode(value2);
    }

    public static final int getOff() {
        return OFF;
    }

    public static final int getOn() {
        return ON;
    }

    public static final List<AeMode> getValues() {
        return values;
    }

    public static final boolean valuesEqual(int first, int second) {
        return first == second;
    }

    /**
     * Compares against 0 directly, which matches OFF because toRaw returns its argument unchanged.
     */
    public static final boolean isNotOff(int value2) {
        return value2 != 0;
    }

    public String toString() {
        return toStringImpl(this.value);
    }

    public int hashCode() {
        return hashCodeImpl(this.value);
    }

    public boolean equals(Object obj) {
        return equalsImpl(this.value, obj);
    }

    public static String toStringImpl(int arg0) {
        return "AeMode(value=" + arg0 + ')';
    }

    public static int hashCodeImpl(int hashCode) {
        return Integer.hashCode(hashCode);
    }

    /**
     * Equal only to another AeMode holding the same raw int; an Integer with the same number is
     * not equal.
     */
    public static boolean equalsImpl(int arg1, Object other) {
        if (!(other instanceof AeMode)) {
            return false;
        }
        if (arg1 != ((AeMode) other).unboxImpl()) {
            return false;
        }
        return true;
    }

    public final int unboxImpl() {
        return this.value;
    }

    public static final class AeModeCompanion {
        public AeModeCompanion() {
        }

        public AeModeCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final List<AeMode> getAll() {
            return AeMode.getValues();
        }

        /**
         * Scans values in list order and returns the first wrapper whose raw code matches, or null
         * when none does: 3 returns the ON_ALWAYS_FLASH entry after checking 0, 1 and 2, while 9
         * returns null.
         */
        public final AeMode fromValue(int value) {
            Object obj;
            Iterator<AeMode> it = getAll().iterator();
            while (true) {
                if (it.hasNext()) {
                    obj = it.next();
                    if (((AeMode) obj).unboxImpl() == value) {
                        break;
                    }
                } else {
                    obj = null;
                    break;
                }
            }
            return (AeMode) obj;
        }

        public final int getDefaultValue() {
            return AeMode.getOff();
        }

        public final int getDefaultOnValue() {
            return AeMode.getOn();
        }
    }
}
