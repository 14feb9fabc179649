package unnamed;

public final class CameraStateHolderFactory implements Provider2<CameraStateHolder> {
    /**
     * Static provider for the CameraStateHolder from AppHelper.
     */
    public static CameraStateHolder provide() {
        return Wrappers.checkNotNull(AppHelper.createCameraStateHolder());
    }
}
