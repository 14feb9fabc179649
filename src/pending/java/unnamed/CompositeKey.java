/*
 * An immutable key made of three ints and an optional name. It is made only through a builder that
 * fixes the first int when it is created and checks second <= third when it builds. equals and
 * hashCode cover all four values, so keys are usable in hash-based collections.
 */
package unnamed;

import java.util.Objects;

public final class CompositeKey {

    /**
     * Built with every int at 0 and a null name; the check 0 <= 0 passes.
     */
    public final static CompositeKey EMPTY = (new CompositeKey.CompositeKeyBuilder(0)).build();
    public final static String FIELD_0 = Util2.getKey(0);
    public final static String FIELD_1 = Util2.getKey(1);
    public final static String FIELD_2 = Util2.getKey(2);
    public final static String FIELD_3 = Util2.getKey(3);
    public final int first;
    public final int second;
    public final int third;
    public final String name;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CompositeKey)) {
            return false;
        } else {
            CompositeKey key = (CompositeKey)other;
            // Objects.equals treats two null names as equal.
            return this.first == key.first && this.second == key.second && this.third == key.third && Objects.equals(this.name, key.name);
        }
    }

    @Override
    public int hashCode() {
        // The seed 527 is 17 * 31. For first=1, second=2, third=3 and a null name: 528 * 31 =
        // 16368, then 16370 * 31 = 507470, then 507473 * 31 = 15731663, plus 0.
        int result = (527 + this.first) * 31;
        result = (result + this.second) * 31;
        result = (result + this.third) * 31;
        String name = this.name;
        return result + (name == null ? 0 : name.hashCode());
    }

    /**
     * Reads the builder's current values through its static accessors.
     */
    public CompositeKey(CompositeKeyBuilder builder) {
        this.first = CompositeKeyBuilder.getFirst(builder);
        this.second = CompositeKeyBuilder.getSecond(builder);
        this.third = CompositeKeyBuilder.getThird(builder);
        this.name = CompositeKeyBuilder.getName(builder);
    }

    public static final class CompositeKeyBuilder {
        public String name;
        public int second;
        public int third;
        /**
         * Final and set only by the builder's constructor, unlike second and third, which have
         * setters.
         */
        public final int first;

        public CompositeKeyBuilder setSecond(int second) {
            this.second = second;
            return this;
        }

        public CompositeKeyBuilder setThird(int third) {
            this.third = third;
            return this;
        }

        public CompositeKey build() {
            // The setters don't validate, so the order of the range is checked only here:
            // setSecond(5).setThird(3).build() fails this check.
            Preconditions3.checkArgument(this.second <= this.third);
            return new CompositeKey(this);
        }

        public static String getName(CompositeKeyBuilder builder) {
            return builder.name;
        }

        public static int getFirst(CompositeKeyBuilder builder) {
            return builder.first;
        }

        public static int getSecond(CompositeKeyBuilder builder) {
            return builder.second;
        }

        public static int getThird(CompositeKeyBuilder builder) {
            return builder.third;
        }

        public CompositeKeyBuilder(int first) {
            this.first = first;
        }
    }
}
