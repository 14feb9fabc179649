/*
 * Abstract value type pairing a PrivacyContext with a Type, created through builder(), which
 * returns a PrivacyContextWrapper.Builder. The Type constants carry integer codes 0 and 5, and
 * valueMap maps each code back to its constant.
 */
package unnamed;

import android.util.SparseArray;

public abstract class RouteEventOverride {

    public enum Type {
        NOT_SET(0),
        EVENT_OVERRIDE(5);

        private static final SparseArray<Type> valueMap = new SparseArray<>();
        private final int value;

        static {
            // Each new constant needs a matching put here, or its code has no entry in valueMap.
            valueMap.put(0, NOT_SET);
            valueMap.put(5, EVENT_OVERRIDE);
        }

        private Type(int value2) {
            this.value = value2;
        }
    }

    public static abstract class Builder {
        public abstract RouteEventOverride build();

        public abstract Builder setPrivacyContext(PrivacyContext privacyContext);

        public abstract Builder setType(Type type);
    }

    public abstract PrivacyContext getPrivacyContext();

    public abstract Type getType();

    public static Builder builder() {
        return new PrivacyContextWrapper.Builder();
    }
}
