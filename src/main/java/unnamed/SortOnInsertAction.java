/*
 * Command that, when executed, passes its flag to the native setting that sorts route points as
 * they are inserted.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class SortOnInsertAction extends Command {
    public boolean sortOnInsert;

    public SortOnInsertAction(boolean sortOnInsert) {
        this.sortOnInsert = sortOnInsert;
    }

    @Override
    public void execute() {
        AmSettings.routeAutoByRoutePointsSortOnInsert(sortOnInsert);
    }
}
