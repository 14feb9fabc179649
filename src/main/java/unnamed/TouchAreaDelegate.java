/*
 * TouchDelegate that also keeps its own references to the bounds rectangle and delegate view, so
 * they can be read back through getters and printed by toString.
 */
package unnamed;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public class TouchAreaDelegate extends TouchDelegate {
    public Rect bounds;
    public View view;

    public TouchAreaDelegate(Rect bounds, View view) {
        super(bounds, view);
        this.bounds = bounds;
        this.view = view;
    }

    public Rect getBounds() {
        return this.bounds;
    }

    public View getView() {
        return this.view;
    }

    @Override
    public String toString() {
        return this.view.toString() + " : " + this.bounds.toString();
    }
}
