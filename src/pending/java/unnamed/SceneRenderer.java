package unnamed;

import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.opengl.GLES20;
import android.opengl.Matrix;

import androidx.media3.common.util.GlUtil;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Renders frames from a {@link SurfaceTexture} with an orientation-dependent transform.
 */
public final class SceneRenderer implements FrameMetadataListener, TimedFloatListener {

    public byte[] lastPayload;
    public int currentRotation;
    public int textureId;
    public SurfaceTexture surfaceTexture;

    /**
     * Set from the SurfaceTexture frame callback and consumed by drawFrame through compareAndSet,
     * so each frame notification is acted on once.
     */
    public final AtomicBoolean frameAvailable = new AtomicBoolean();
    public final AtomicBoolean firstFrame = new AtomicBoolean(true);
    public final OverlayRenderer overlayRenderer = new OverlayRenderer();
    public final OrientationTracker orientationTracker = new OrientationTracker();
    public final TimedQueue<Long> timestamps = new TimedQueue<>();
    public final TimedQueue<SphereMesh> poses = new TimedQueue<>();
    public final float[] worldTransform = new float[16];
    public final float[] mvpMatrix = new float[16];
    public volatile int defaultRotation;

    public SceneRenderer() {
        defaultRotation = 0;
        // -1 differs from any resolved rotation unless the default is also -1, so the first
        // payload queues a pose.
        currentRotation = -1;
    }

    /** Sets the rotation used when a payload carries none. */
    public void setDefaultRotation(int rotation) {
        defaultRotation = rotation;
    }

    /**
     * Updates the view to reflect current overlay metadata and orientation.
     *
     * @param projectionMatrix A projection matrix to use for rendering any scene.
     * @param overlay          Flag passed to the overlay renderer.
     */
    public void drawFrame(float[] projectionMatrix, boolean overlay) {
        // Always clear the previous contents in case a new frame isn't available.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        try {
            GlUtil.checkGlError();
        } catch (GlUtil.GlException e) {
            LogUtils2.errorWithThrowable("SceneRenderer", "Failed to draw a frame", e);
        }

        // Draw a new video frame if one is available.
        if (frameAvailable.compareAndSet(true, false)) {
            // updateTexImage must run on the thread that owns the GL context this texture was
            // created in.
            NullUtils.castNonNull(surfaceTexture).updateTexImage();
            try {
                GlUtil.checkGlError();
            } catch (GlUtil.GlException e) {
                LogUtils2.errorWithThrowable("SceneRenderer", "Failed to draw a frame", e);
            }

            if (firstFrame.compareAndSet(true, false)) {
                // Reset the world transform on the first frame.
                GlUtil.setToIdentity(worldTransform);
            }

            // Timestamp of the image just latched; both queues are polled against it.
            long currentFrameTimestampUs = surfaceTexture.getTimestamp();

            Long rotationTime = timestamps.pollAfter(currentFrameTimestampUs);
            if (rotationTime != null) {
                orientationTracker.applyRotation(worldTransform, rotationTime);
            }

            // When neither queue yields an entry, the previous world transform and pose stay in
            // effect.
            SphereMesh pose = poses.pollBefore(currentFrameTimestampUs);
            if (pose != null) {
                overlayRenderer.setPose(pose);
            }
        }

        // The world transform persists across calls, so this still draws when no new frame was
        // latched.
        Matrix.multiplyMM(mvpMatrix, /* resultOffset= */ 0, projectionMatrix, /* lhsOffset= */ 0,
                worldTransform, /* rhsOffset= */ 0);
        overlayRenderer.render(textureId, mvpMatrix, overlay);
    }

    @Override
    public void onFloatData(long timestampNs, float[] values) {
        orientationTracker.onRotationSample(timestampNs, values);
    }

    @Override
    public void onFinished() {
        timestamps.clear();
        orientationTracker.reset();
        // The next latched frame resets the world transform.
        firstFrame.set(true);
    }

    /** Creates a {@link SurfaceTexture} for texture rendering. */
    public SurfaceTexture createSurfaceTexture() {
        try {
            GLES20.glClearColor(0.5f, 0.5f, 0.5f, 1);
            GlUtil.checkGlError();
            overlayRenderer.init();

            GlUtil.checkGlError();
            textureId = GlUtil.createExternalTexture();
        } catch (GlUtil.GlException e) {
            LogUtils2.errorWithThrowable("SceneRenderer", "Failed to initialize the renderer", e);
        }

        // Flag a new frame whenever the texture receives one.
        surfaceTexture = new SurfaceTexture(textureId);
        // This only sets an atomic flag; the texture itself is updated later in drawFrame.
        surfaceTexture.setOnFrameAvailableListener(s -> frameAvailable.set(true));
        return surfaceTexture;
    }

    public final void processPayload(byte[] payload, int rotation, long presentationTimeUs) {
        byte[] lastMessage = lastPayload;
        int lastRotation = currentRotation;
        lastPayload = payload;
        // A rotation of -1 means the payload carries none, so the default is used.
        currentRotation = rotation == -1 ? defaultRotation : rotation;
        if (currentRotation != lastRotation || !Arrays.equals(lastMessage, lastPayload)) {
            // Queue a new pose only when the payload or rotation changed.
            SphereMesh result =
                    payload != null ? OrientationParser.parse(lastPayload, currentRotation) : null;
            // A null payload, a failed parse or an invalid result all fall back to the default
            // sphere for the current rotation.
            result = result != null && OverlayRenderer.isValid(result) ? result :
                    SphereMesh.createDefaultSphere(currentRotation);
            poses.offer(presentationTimeUs, result);
        }

    }

    @Override
    public void onFrameRendered(long timestampNs, long presentationTimeUs, androidx.media3.common.Format metadata, MediaFormat format) {
        // Keyed by presentation time; the value is the render timestamp.
        timestamps.offer(presentationTimeUs, timestampNs);
        processPayload(metadata.projectionData, metadata.stereoMode, presentationTimeUs);
    }
}
