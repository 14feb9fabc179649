/*
 * Runs a PictureProcessor on a configured executor while the calling thread blocks for the result,
 * and reports processing failures both to an error consumer and as an ImageCaptureException.
 */
package unnamed;

import androidx.core.util.Consumer;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ProcessingException;

import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Runs a {@link PictureProcessor} on its executor and waits for the result.
 */
public class ProcessorWrapper {

    public final PictureProcessor mProcessor;
    public final Executor mExecutor;
    public final Consumer<Throwable> mErrorConsumer;

    public ProcessorWrapper(RequestConfig config) {
        // checkState requires getMaxRetries() to return exactly 4, and the processor from getStore
        // must not be null.
        ConditionChecks.checkState(config.getMaxRetries() == 4);
        mExecutor = config.getExecutor();
        PictureProcessor processor = config.getStore();
        Objects.requireNonNull(processor);
        mProcessor = processor;
        mErrorConsumer = config.getErrorHandler();
    }

    /**
     * Requests the image processor to process the request.
     */
    public PictureProcessor.Result process(PictureProcessor.Request request)
            throws ImageCaptureException {
        try {
            // The processor runs on mExecutor, and get() blocks the caller until the completer
            // receives a result or an exception.
            return (PictureProcessor.Result) FutureAdapter.getFuture(completer -> {
                mExecutor.execute(() -> {
                    PictureProcessor.Result result;
                    try {
                        result = mProcessor.process(request);
                    } catch (ProcessingException e) {
                        mErrorConsumer.accept(e);
                        completer.setException(e);
                        return;
                    }
                    completer.set(result);
                });
                return "InternalImageProcessor#process " + request.hashCode();
            }).get();
        } catch (Exception e) {
            // A failed future's get() throws an exception whose cause is the original failure,
            // such as the ProcessingException; that cause is used when present, otherwise e
            // itself.
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            throw new ImageCaptureException(0, "Failed to invoke ImageProcessor.",
                    cause);
        }
    }
}
