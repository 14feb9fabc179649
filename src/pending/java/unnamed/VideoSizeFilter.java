/*
 * Drops video sizes below 320x240 only when the repeating-stream quirk for video recording is
 * registered; otherwise the array is returned unchanged.
 */
package unnamed;

import android.util.Size;

import androidx.camera.camera2.compat.quirk.RepeatingStreamConstraintForVideoRecordingQuirk;

import java.util.ArrayList;
import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

public final class VideoSizeFilter {
    public static final Comparator<Size> sizeComparator = new SizeComparator();

    public static final Size minimumSize = new Size(320, 240);

    public static final Size[] filterSupportedSizes(Size[] sizes) {
        Intrinsics.checkNotNullParameter(sizes, "<this>");

        RepeatingStreamConstraintForVideoRecordingQuirk quirk = (RepeatingStreamConstraintForVideoRecordingQuirk) QuirkRegistry.INSTANCE.getQuirk(RepeatingStreamConstraintForVideoRecordingQuirk.class);
        if (quirk == null) {
            return sizes;
        }

        ArrayList<Size> result = new ArrayList<>();
        for (Size size : sizes) {
            // A size is kept when sizeComparator ranks it equal to or above minimumSize. Order is
            // preserved, and an input with no such size gives an empty array.
            if (sizeComparator.compare(size, minimumSize) >= 0) {
                result.add(size);
            }
        }
        return result.toArray(new Size[0]);
    }
}
