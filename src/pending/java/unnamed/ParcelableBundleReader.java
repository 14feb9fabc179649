/*
 * Turns a marshalled Parcel byte range into TimedSegments by reading a Bundle, converting its "c"
 * bundle list into Cue objects, and pairing them with the start time and the long stored under
 * "d".
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;

public final class ParcelableBundleReader {

    public TimedSegments fromBytes(long startTime, byte[] bytes, int offset, int length) {
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, offset, length);
        parcel.setDataPosition(0);
        Bundle bundle = parcel.readBundle(Bundle.class.getClassLoader());
        // Only the bundle is used after this point, so the parcel is recycled at once.
        parcel.recycle();

        ArrayList<Bundle> bundles = Preconditions3.requireNonNull(
                bundle.getParcelableArrayList("c"));

        return new TimedSegments(ListUtils.fromBundles(Cue::fromBundle, bundles), startTime,
                bundle.getLong("d"));
    }
}
