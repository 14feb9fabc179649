/*
 * Pairs one batch's capture configurations with its callback. isAborted asks the callback on every
 * call instead of storing a flag.
 */
package unnamed;

import androidx.camera.core.impl.CaptureConfig;

import java.util.List;

public final class BatchResult {
    public final List<CaptureConfig> items;
    public final ImageCaptureCallback job;

    public BatchResult(List<CaptureConfig> list, ImageCaptureCallback batchJob) {
        this.items = list;
        this.job = batchJob;
    }

    public List<CaptureConfig> getItems() {
        return this.items;
    }

    public boolean isAborted() {
        return this.job.isAborted();
    }
}
