package unnamed;

import java.io.Serializable;

public final class EnumEntries<E extends Enum<E>> implements Serializable {

    public final Class<E> enumClass;

    public static final Companion Companion = new Companion(null);

    public EnumEntries(E[] entries) {
        Preconditions6.checkNotNullParameter(entries, "entries");

        Class<?> componentType = ((Object) entries).getClass().getComponentType();

        Preconditions6.checkNotNull(componentType);

        this.enumClass = (Class<E>) componentType;
    }

    private final Object readResolve() {
        Object[] enumConstants = this.enumClass.getEnumConstants();

        Preconditions6.checkNotNullExpressionValue(enumConstants, "getEnumConstants(...)");

        return EnumEntriesUtils.entriesOf((Enum[]) enumConstants);
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }
}
