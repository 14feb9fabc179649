package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

public class ParcelHelper {

    /**
     * Extracts the wrapped instance from a {@link ParcelImpl}.
     */
    public static <T extends VersionedModel> T unwrap(Parcelable parcelable) {
        if (!(parcelable instanceof ParcelImpl)) {
            throw new IllegalArgumentException("Invalid parcel");
        }
        // The result is typed by the caller's T; a mismatched type fails at the caller's
        // assignment.
        return ((ParcelImpl) parcelable).getVersionedParcel();
    }

    /**
     * Extracts the instance stored under the given key of a {@link Bundle}, or null if there is none.
     */
    public static <T extends VersionedModel> T fromBundle(Bundle inputBundle, String key) {
        try {
            Bundle bundle = inputBundle.getParcelable(key);
            if (bundle == null) {
                return null;
            }
            // Set before reading the nested parcelable so the wrapped class can be loaded.
            bundle.setClassLoader(ParcelHelper.class.getClassLoader());
            return unwrap(bundle.getParcelable("a"));
        } catch (RuntimeException e) {
            return null;
        }
    }

}
