/*
 * Builds a new Bundle holding only the boolean key "basic" set to true.
 */
package unnamed;

import android.os.Bundle;

public final class BasicBundleFactory {
public final Bundle createBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("basic", true);
        return bundle;
    }
}
