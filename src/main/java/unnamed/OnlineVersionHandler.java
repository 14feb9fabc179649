package unnamed;

/**
 * MapStateManager's initial state: the map screen before it first becomes the navigation state. It
 * has no enter or leave work of its own; the base's tracking marks apply.
 */
public class OnlineVersionHandler extends AbstractTrackingCommand {

    public OnlineVersionHandler(WeakActivityContext callback) {
        super(callback);
    }

    @Override
    public void execute() {
    }

    @Override
    public void cancel() {
    }
}
