/*
 * Builds an android.app.slice.SliceSpec from a type string and version.
 */
package unnamed;

import android.app.slice.SliceSpec;

public final class SliceSpecFactory {

    public static SliceSpec createSliceSpec(final String type, final int version) {
        return new SliceSpec(type, version);
    }
}
