package unnamed;

/**
 * One choice of the detour panel: the detour distance in metres that the engine's roadDetour takes
 * (as AutoradarChannel's 500), and the label its button shows.
 */
public final class Detour {
    public final int id;
    public final String name;

    public Detour(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }
}
