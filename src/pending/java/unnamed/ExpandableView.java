/*
 * View contract for an expanded state and for showing only while expanded.
 */
package unnamed;

import androidx.appcompat.view.menu.import_;

public interface ExpandableView extends import_.gGv {
    void setExpanded(boolean expanded);

    void setOnlyShowWhenExpanded(boolean onlyShow);
}
