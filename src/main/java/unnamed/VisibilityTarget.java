package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Target that accepts a visibility value and attaches a view to a parent.
 */
public interface VisibilityTarget {
    public void setVisibility(int visibility);

    public void attach(ViewGroup parent, View view);
}
