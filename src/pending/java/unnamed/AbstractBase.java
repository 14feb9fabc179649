package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Two stateless singleton subtypes; their identity comes from the class name.
 */
public abstract class AbstractBase {

    public static final class Second extends AbstractBase {
        public static final Second INSTANCE = new Second();

        public Second() {
            super(null);
        }
    }

    public static final class First extends AbstractBase {
        public static final First INSTANCE = new First();

        public First() {
            super(null);
        }
    }

    @Override
    public String toString() {
        String name = ClassNames.forClass(getClass()).name();
        // Fails if the class name lookup yields null.
        Intrinsics.checkNotNull(name);
        return name;
    }

    @Override
    public int hashCode() {
        // Derived from the class name, so every instance of one subtype shares a hash.
        return toString().hashCode();
    }

    public AbstractBase(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public AbstractBase() {
    }
}
