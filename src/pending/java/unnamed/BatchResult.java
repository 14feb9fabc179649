package unnamed;

import androidx.camera.core.impl.import_;

import java.util.List;

/**
 * The list plus its job. Abort status is read from the job on every call, not captured when the
 * result is built.
 */
public final class BatchResult {
    public final List<import_> items;
    public final ImageCaptureCallback job;

    public BatchResult(List<import_> list, ImageCaptureCallback batchJob) {
        this.items = list;
        this.job = batchJob;
    }

    public List<import_> getItems() {
        return this.items;
    }

    public boolean isAborted() {
        return this.job.isAborted();
    }
}
