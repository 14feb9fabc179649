/*
 * Builds a camera callback from a Settings4 value through Providers.
 */
package unnamed;

public final class ModelConverter2 implements ObjectProvider<CameraCallback> {
    public static CameraCallback convert(Settings4 settings4) {
        return Providers.provideCameraCallback(settings4.getValue());
    }
}
