/*
 * Exposes a CameraSessionHost; its Builder takes a CameraModule, then build().
 */
package unnamed;

public interface ComponentHolder2 {

    CameraSessionHost getComponent();

    /** Builder for {@link ComponentHolder2}. */
    interface Builder {

        Builder setModule(CameraModule cameraModule);

        ComponentHolder2 build();
    }
}
