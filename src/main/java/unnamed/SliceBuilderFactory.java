package unnamed;

import android.app.slice.Slice;
import android.app.slice.SliceSpec;
import android.net.Uri;

/**
 * Creates a {@link Slice.Builder} for the given uri and spec.
 */
public final class SliceBuilderFactory {
    /**
     * Each call returns a new builder; callers add items and build it.
     */
    public static Slice.Builder createBuilder(Uri uri, SliceSpec spec) {
        return new Slice.Builder(uri, spec);
    }
}
