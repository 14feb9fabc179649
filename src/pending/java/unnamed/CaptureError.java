/*
 * An immutable error result that pairs a request id with a non-null ImageCaptureException and
 * reports that id as its error code. equals accepts any ErrorResult and compares only code and
 * exception through the getters, so the two can be equal across implementations.
 */
package unnamed;

import androidx.camera.core.ImageCaptureException;

public final class CaptureError extends CaptureManager.ErrorResult {
    public final int requestId;
    public final ImageCaptureException imageCaptureException;

    public CaptureError(int requestId, ImageCaptureException imageCaptureException) {
        this.requestId = requestId;
        // A null exception is rejected at construction, so getException, equals and hashCode can
        // use the field without a null check.
        if (imageCaptureException != null) {
            this.imageCaptureException = imageCaptureException;
        } else {
            throw new NullPointerException("Null imageCaptureException");
        }
    }

    @Override
    public ImageCaptureException getException() {
        return this.imageCaptureException;
    }

    @Override
    public int getErrorCode() {
        return this.requestId;
    }

    @Override
    public String toString() {
        return "CaptureError{requestId=" + this.requestId + ", imageCaptureException=" + this.imageCaptureException + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof CaptureManager.ErrorResult) {
            CaptureManager.ErrorResult other = (CaptureManager.ErrorResult)o;
            // Reads the other side only through the ErrorResult getters, so it works for other
            // ErrorResult types as well as this class.
            return this.requestId == other.getErrorCode() && this.imageCaptureException.equals(other.getException());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Mixes the id and the exception hash using the constant 1000003; for requestId 0 this is
        // 1000003 * 1000003 (wrapping as int) XORed with the exception's hash.
        return (this.requestId ^ 1000003) * 1000003 ^ this.imageCaptureException.hashCode();
    }
}
