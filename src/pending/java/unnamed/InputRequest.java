/*
 * Value pair of an image resource and its frame metadata. Both are checked for null in the
 * constructor, which lets hashCode call hashCode on each without guards. equals compares the image
 * first and then the frame info, and two requests holding equal parts are equal even if they are
 * different instances.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class InputRequest {
    public final ManagedResource image;

    public final ManagedResource getImage() {
        return image;
    }

    public final MetadataHolder2 frameInfo;

    public final MetadataHolder2 getFrameInfo() {
        return frameInfo;
    }

    /**
     * Both arguments must be non-null; a null throws before either field is set.
     */
    public InputRequest(ManagedResource image, MetadataHolder2 frameInfo) {
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(frameInfo, "frameInfo");
        this.image = image;
        this.frameInfo = frameInfo;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InputRequest)) {
            return false;
        }
        InputRequest request = (InputRequest) other;
        if (!Intrinsics.areEqual(image, request.image)) {
            return false;
        }
        return Intrinsics.areEqual(frameInfo, request.frameInfo);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes with a multiplier of 31, matching the order equals compares
        // them.
        int result = image.hashCode();
        result = 31 * result + frameInfo.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "InputRequest(image=" + image + ", frameInfo=" + frameInfo + ")";
    }
}
