/*
 * Applies an int or a float value to a view; implementations decide which property receives it.
 */
package unnamed;

import android.view.View;

public interface ViewUpdater {

    void applyInt(View view, int height);

    void applyFloat(View view, float scale);
}
