/*
 * Gives each instance a final identifier from PrefKeys.objectTag(this) when it is built; release
 * does nothing here.
 */
package unnamed;

public class BaseTrackedObject {

    public final String identifier = pl.galnovex.common.util.PrefKeys.objectTag(this);

    public void release(){}
}
