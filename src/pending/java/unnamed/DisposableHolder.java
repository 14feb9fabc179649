package unnamed;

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
}
