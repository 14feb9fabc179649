package unnamed;

/**
 * Holds the component that route edits go to. The route tasks hand it NoOpRouteSink when an edit
 * ends, so nothing receives route output until a new sink is set.
 */
public final class RouteSinkHolder {
    public ComponentBase routeSink = NoOpRouteSink.INSTANCE;

    public void setRouteSink(ComponentBase routeSink) {
        this.routeSink = routeSink;
    }
}
