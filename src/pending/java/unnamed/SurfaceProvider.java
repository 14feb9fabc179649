package unnamed;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.util.Size;
import android.view.Surface;

import java.io.Closeable;
import java.util.concurrent.Executor;

public interface SurfaceProvider extends Closeable {
    /** Returns an Android {@link Surface}; the listener receives the resulting requests. */
    Surface provideSurface(Executor executor, ValueConsumer<SurfaceProvider.Request> listener);

    /** Returns the size of the {@link Surface}. */
    Size getSize();

    /** Applies a transform matrix on the {@link Surface}. */
    void applyTransform(float[] transformMatrix, float[] characteristicMetrix);

    /**
     * Redeclared without IOException, so callers can close without a try/catch.
     */
    @Override
    void close();

    /**
     * Updates the transform; does nothing by default.
     *
     * @param transformMatrix the transform matrix.
     * @param characteristicMetrix the second transform matrix.
     * @param mirrored whether the image is mirrored.
     */
    default void updateTransform(float[] transformMatrix, float[] characteristicMetrix,
            boolean mirrored) {}

    /**
     * Implementations override this when their Surface uses a format other than PRIVATE.
     */
    default int getFormat() {
        // PRIVATE is an opaque, implementation-defined buffer format with no direct CPU access.
        return ImageFormat.PRIVATE;
    }

    /** An id paired with a {@link SurfaceProvider}. */
    abstract class Request {
        /**
         * Gets the request id.
         */
        public abstract int getId();

        /**
         * Gets the {@link SurfaceProvider} of this request.
         */
        public abstract SurfaceProvider getSurfaceProvider();

        /**
         * Creates Request.
         */
        public static Request of(int id, SurfaceProvider surfaceProvider) {
            // SurfaceOutputEvent is the concrete Request; the id and provider are passed through
            // unchanged.
            return new SurfaceOutputEvent(id, surfaceProvider);
        }
    }

    /** An output target of {@link SurfaceProvider}. */
    abstract class SurfaceOutput {

        /**
         * Gets the target mapping.
         */
        public abstract CameraHandle getTargetMapping();

        /**
         * Gets the {@link Size} of the {@link Surface}.
         */
        public abstract Size getSize();

        /**
         * Gets crop rect of the {@link Surface}.
         */
        public abstract Rect getCropRect();

        /**
         * Gets the rotation degrees.
         */
        public abstract int getRotationDegrees();

        /**
         * Gets whether the {@link Surface} is mirrored.
         */
        public abstract boolean isMirrored();

        /**
         * Creates {@link SurfaceOutput}.
         */
        public static SurfaceOutput create(Size size, Rect inputRect, CameraHandle internalGlobalCameraHandle, int rotationDegrees, boolean isMirroring) {
            // Arguments are passed in the same order to SurfaceOutputImpl; mirroring comes last.
            return new SurfaceOutputImpl(size, inputRect, internalGlobalCameraHandle, rotationDegrees,
                    isMirroring);
        }
    }
}
