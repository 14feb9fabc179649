/*
 * Wraps an int mode code in a value object whose equality, hash and text form all come from that
 * int. It also keeps a fixed list of instances that the companion searches to map a raw code back
 * to an instance.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AwbMode {

    public final int value;


    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        /**
         * Walks the list in order and matches on getValue(). For example, fromValue(5) returns the
         * fourth entry, while fromValue(4) returns null because code 4 is not in the list.
         */
        public final AwbMode fromValue(int value) {
            Iterator<AwbMode> iterator = getValues().iterator();
            while (iterator.hasNext()) {
                AwbMode awbMode = iterator.next();
                if (awbMode.getValue() == value) {
                    return awbMode;
                }
            }
            return null;
        }

        public final List<AwbMode> getValues() {
            return AwbMode.getAllValues();
        }


    }


    public static final Companion Companion = new Companion(null);

    /**
     * These are set through identity(), so they are not compile-time constants and are assigned in
     * declaration order during class initialization. That is why they must stay above values,
     * which reads them.
     */
    public static final int MODE_0 = identity(0);

    public static final int MODE_1 = identity(1);

    public static final int MODE_2 = identity(2);
    public static final int MODE_3 = identity(3);


    public static final int MODE_5 = identity(5);
    public static final int MODE_6 = identity(6);
    public static final int MODE_7 = identity(7);
    public static final int MODE_8 = identity(8);

    /**
     * The entries are not in numeric order, which only affects how far fromValue scans. The codes
     * are distinct, so the scan order never changes which instance is found.
     */
    public static final List<AwbMode> values = ListUtilsKt.listOfOrEmpty(
        AwbMode.of(MODE_0),
        AwbMode.of(MODE_1),


        AwbMode.of(MODE_6),
        AwbMode.of(MODE_5),
        AwbMode.of(MODE_2),
        AwbMode.of(MODE_3),
        AwbMode.of(MODE_8),
        AwbMode.of(MODE_7)
    );

    public AwbMode(int value) {
        super();
        this.value = value;
    }

    public static final boolean isValidValue(int value) {
        return value != 0;
    }

    /**
     * Equal only to another AwbMode holding the same int, so separate instances built by of() with
     * the same code compare equal.
     */
    public static boolean valueEquals(int value, Object other) {
        if (!(other instanceof AwbMode)) {
            return false;
        }
        return value == ((AwbMode) other).getValue();
    }

    public static final List getAllValues() {
        return values;
    }

    public static final AwbMode of(int value) {
        return new AwbMode(value);
    }

    public static int valueHashCode(int value) {
        return Integer.hashCode(value);
    }

    public static int identity(int value) {
        return value;
    }

    public static String describe(int value) {
        return "AwbMode(value=" + value + ")";
    }

    @Override
    public boolean equals(Object other) {
        return valueEquals(this.value, other);
    }

    @Override
    public int hashCode() {
        return valueHashCode(this.value);
    }

    @Override
    public String toString() {
        return describe(this.value);
    }

    public final int getValue() {
        return this.value;
    }

}
