/*
 * Holds one AutoMapaWrapper, checked for null when constructed and never reassigned afterwards.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MapaWrapperHolder2 {

    public final AutoMapaWrapper mapaWrapper;

    public MapaWrapperHolder2(AutoMapaWrapper autoMapaWrapper) {
        Intrinsics.checkNotNullParameter(autoMapaWrapper, "autoMapaWrapper");
        this.mapaWrapper = autoMapaWrapper;
    }
}
