/*
 * Keeps the current 2D or 3D view mode in a BehaviorSubject and emits only when the mode changes;
 * getViewMode returns null until a mode is set.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;

public class ViewModeHolder {
    public final BehaviorSubject<ViewMode> subject = BehaviorSubject.create();

    public enum ViewMode {
        VIEW_MODE_3D,
        VIEW_MODE_2D
    }

    public ViewMode getViewMode() {
        return this.subject.getValue();
    }

    public void setViewMode(ViewMode viewMode) {
        if (!ObjectEquality.equalsNullSafe(this.subject.getValue(), viewMode)) {
            this.subject.onNext(viewMode);
        }
    }
}
