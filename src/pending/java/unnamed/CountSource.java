/*
 * Abstract value type holding an Integer count, built through a Builder whose concrete class is
 * OriginProductIdWrapper.Builder.
 */
package unnamed;

public abstract class CountSource {
    public abstract Integer getCount();

    public static Builder builder() {
        return new OriginProductIdWrapper.Builder();
    }

    public static abstract class Builder {
        public abstract CountSource build();

        public abstract Builder setCount(Integer count);
    }
}
