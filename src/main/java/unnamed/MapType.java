package unnamed;

/**
 * The kinds of drive scale the engine keeps, with the code the slider queries pass to it.
 */
public enum MapType {
    CITY(0),
    MIDDLE(1),
    REVIEW(2),
    POI(3),
    MANOEUVRE(4);

    private final int value;

    MapType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
