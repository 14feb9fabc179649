package unnamed;

/** Marker type of the generated builders' constructors; never instantiated. */
public final class ComponentMarker {
    private ComponentMarker() {}
}
