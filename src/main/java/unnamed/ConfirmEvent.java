package unnamed;

/**
 * Posted on the EventDispatcher for each confirmation: the id confirmed and its type.
 */
public final class ConfirmEvent {
    public final int id;
    public final int type;

    public ConfirmEvent(int id, int type) {
        this.id = id;
        this.type = type;
    }
}
