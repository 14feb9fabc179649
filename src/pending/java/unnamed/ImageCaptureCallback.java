/*
 * Callbacks for one image capture, covering its start, progress, partial results, the captured
 * image or bitmap, errors, failure and completion, plus an isAborted query.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.camera.core.ImageCaptureException;

public interface ImageCaptureCallback
{

	void onCaptureSuccess(androidx.camera.core.ImageProxy inputImage);

	void onCaptureResult(CapturePipeline.PartialResult onPartialResult);

	void onCaptureProgress(int progress);

	void onBitmapCaptured(Bitmap bitmap);

	void onError(ImageCaptureException imageCaptureException);

	boolean isAborted();

	void onCaptureStarted();

	void onCaptureFailed(ImageCaptureException cause);

	void onCaptureCompleted();
}
