package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;

public abstract class DisposableHolder implements ScreenControllable {
    public ScaleSwitchResultHandler disposables;

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        // A missing, finished or cancelled handler is replaced with a fresh one.
        if (disposables == null || disposables.isFinished() || disposables.isCancelled()) {
            disposables = new ScaleSwitchResultHandler();
        }

        // Visibility is forwarded only while the handler reports being in progress.
        if (disposables != null && disposables.isInProgress()) {
            if (disposables != null) {
                disposables.start(new ScaleSwitchResult(isVisible));
            }
        }
    }

    @Override
    public void onDestroy() {
        if (disposables != null) {
            disposables.cancel();
            // Also drops any ScaleSwitchResult still queued. A later onVisibilityChanged creates
            // a new handler.
            EventBus2.getDefault().cancelAll(ScaleSwitchResult.class);
            disposables = null;
        }
    }

    /**
     * The two-finger vertical swipe (MapChangeDriveScaleState) steps the drive scale in the given
     * direction; the scale switch shows the state the engine returns.
     */
    @Override
    public void zoom(boolean rotateUp) {
        EventBus2.getInstance().post(new ScaleSwitchStateTask(rotateUp));
    }

    /**
     * Whether the engine is drawing on the map: then the map controller sends each touch-up here.
     */
    @Override
    public boolean isDrawing() {
        return GpsStateAwareApplication.getAutoMapa().isDrawing();
    }

    /**
     * The engine takes the tap; true when it did (the map controller then shows the AutoRadar dialog).
     */
    @Override
    public boolean handleTap() {
        return GpsStateAwareApplication.getAutoMapa().handleTap();
    }
}
