/*
 * Interface for processing video frames over inputs addressed by an int index. It exposes
 * per-input surfaces, readiness and capacity, and accepts frame registrations, effects and a
 * stream offset. It also supports flush, end of input and release, and initialize and
 * releaseOutputFrame may fail with VideoFrameProcessingException.
 */
package unnamed;

import android.content.Context;
import android.view.Surface;

import androidx.media3.common.VideoFrameProcessingException;

import java.util.List;
import java.util.concurrent.Executor;

public interface VideoFrameProcessor {
    void setInputListener(InputListener inputListener);

    Surface getInputSurface(int i);

    boolean isInputReady(int i);

    void registerInputFrame(int i, int i2, androidx.media3.common.Format frameInfo, List<Object> list, long j);

    int getInputCapacity(int i);

    void setStreamOffset(long j);

    void setListener(SurfaceConfig surfaceConfig);

    void releaseOutputFrame(int i) throws VideoFrameProcessingException;

    void signalEndOfInput();

    void flush();

    void release();

    void setEffects(List<Object> list);

    void initialize() throws VideoFrameProcessingException;

    interface Listener {

    }


    interface Factory {
        /**
         * The listener is passed together with an Executor, and the initial timestamp offset and
         * automatic rendering choice are fixed at creation.
         */
        VideoFrameProcessor create(
                Context context,
                ColorInfo inputColorInfo,
                PipelineConfig pipelineConfig,
                VideoFrameProcessor.Listener listener,
                Executor listenerExecutor,
                long initialTimestampOffsetUs,
                boolean renderFramesAutomatically);
    }

}
