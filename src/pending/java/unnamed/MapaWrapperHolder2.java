package unnamed;

public final class MapaWrapperHolder2 {

    public final AutoMapaWrapper mapaWrapper;

    public MapaWrapperHolder2(AutoMapaWrapper autoMapaWrapper) {
        // Checked before assignment, so a null wrapper is rejected at construction.
        Preconditions6.checkNotNullParameter(autoMapaWrapper, "autoMapaWrapper");
        this.mapaWrapper = autoMapaWrapper;
    }
}
