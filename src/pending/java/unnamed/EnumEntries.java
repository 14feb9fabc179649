/*
 * Serializable representation of an enum's entry list that keeps only the enum's class, taken from
 * the runtime component type of the array passed in. On deserialization, readResolve rebuilds the
 * entry list from that class's constants.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EnumEntries<E extends Enum<E>> implements Serializable {

    public final Class<E> enumClass;

    public static final Companion Companion = new Companion(null);

    public EnumEntries(E[] entries) {
        Intrinsics.checkNotNullParameter(entries, "entries");

        // Using the array's runtime component type means even an empty array still identifies its
        // enum class.
        Class<?> componentType = ((Object) entries).getClass().getComponentType();

        Intrinsics.checkNotNull(componentType);

        this.enumClass = (Class<E>) componentType;
    }

    private final Object readResolve() {
        Object[] enumConstants = this.enumClass.getEnumConstants();

        Intrinsics.checkNotNullExpressionValue(enumConstants, "getEnumConstants(...)");

        // Returning this list from readResolve makes deserialization yield the list built by
        // EnumEntriesUtils.entriesOf instead of this holder object.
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
