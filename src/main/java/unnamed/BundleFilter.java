/*
 * Predicate deciding whether a given Android Bundle is accepted.
 */
package unnamed;

import android.os.Bundle;

public interface BundleFilter {
    boolean accept(Bundle bundle);
}
