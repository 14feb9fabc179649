package unnamed;

/**
 * MapStateManager's paused state (the map screen stopped or finishing): entering it cancels the
 * running map tracking tasks; leaving it restarts map tracking.
 */
public class CarBackgroundHandler extends AbstractTrackingCommand {

    public CarBackgroundHandler(WeakActivityContext callback) {
        super(callback);
    }

    @Override
    public void execute() {
        EventBus2.getInstance().enableTracking();
    }

    @Override
    public void cancel() {
        stopTracking();
    }
}
