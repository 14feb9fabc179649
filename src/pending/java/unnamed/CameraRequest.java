/*
 * Immutable pairing of an ImageProxy with an integer index, held as a UseCaseTracker entry.
 */
package unnamed;

public class CameraRequest implements UseCaseTracker.Entry {

    public final int index;
    public final androidx.camera.core.ImageProxy useCase;

    public CameraRequest(androidx.camera.core.ImageProxy useCase, int index) {
        this.useCase = useCase;
        this.index = index;
    }
}
