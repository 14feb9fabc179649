/*
 * Single-method callback that receives a Bundle as its result.
 */
package unnamed;

import android.os.Bundle;

public interface BundleCallback {
    void onResult(Bundle result);
}
