/*
 * Each instance stores a tag string derived from itself by PrefKeys.objectTag.
 */
package unnamed;

import pl.galnovex.common.util.PrefKeys;

public class HashedBase extends BaseTrackedObject implements Tag {
    public final String identityHash = PrefKeys.objectTag(this);
}
