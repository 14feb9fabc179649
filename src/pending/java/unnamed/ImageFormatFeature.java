/*
 * Describes an image capture's output by an int format code, with the output format kind fixed at
 * IMAGE_FORMAT. describeFormat maps code 0 to JPEG, 1 to JPEG_R and any other code to
 * UNDEFINED(code), and toString uses that label.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Feature describing the output format of an image capture.
 */
public final class ImageFormatFeature extends FormatFeatureBase {
    /**
     * Tag holds no state, and its marker constructor ignores its argument.
     */
    public static final Tag Companion = new Tag(null);
    public final int captureFormat;
    public final OutputFormat outputFormat;

    public ImageFormatFeature(int captureFormat) {
        this.captureFormat = captureFormat;
        this.outputFormat = OutputFormat.IMAGE_FORMAT;
    }

    public final int getCaptureFormat() {
        return captureFormat;
    }

    @Override
    public OutputFormat getOutputFormat() {
        return outputFormat;
    }

    public final String describeFormat() {
        String str;
        switch (captureFormat) {
            case 0: {
                str = "JPEG";
                break;
            }
            case 1: {
                str = "JPEG_R";
                break;
            }
            // e.g. code 5 gives "UNDEFINED(5)".
            default: {
                str = "UNDEFINED(" + captureFormat + ")";
            }
        }

        return str;
    }

    @Override
    public String toString() {
        return "ImageFormatFeature(imageCaptureOutputFormat=" + describeFormat() + ")";
    }

    public static final class Tag {
        public Tag(DefaultConstructorMarker marker) {
            this();
        }

        public Tag() {
        }
    }
}
