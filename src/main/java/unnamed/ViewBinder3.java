/*
 * An abstract ViewUpdater whose subclasses must say how they bind to a given Android View.
 */
package unnamed;

import android.view.View;

public abstract class ViewBinder3 implements ViewUpdater {
    public abstract void bindView(View view);
}
