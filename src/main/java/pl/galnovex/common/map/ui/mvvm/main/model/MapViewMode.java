/*
 * Holds the map view mode in a BehaviorSubject that replays the latest mode to subscribers.
 */
package pl.galnovex.common.map.ui.mvvm.main.model;

import io.reactivex.subjects.BehaviorSubject;
import kotlin.jvm.internal.Intrinsics;

public class MapViewMode {

    public enum ViewMode {
        VIEW_MODE_3D,
        VIEW_MODE_2D
    }

    public final BehaviorSubject<ViewMode> viewMode;

    public MapViewMode() {
        this.viewMode = BehaviorSubject.create();
    }

    public void setViewMode(ViewMode newViewMode) {
        // The comparison is null-aware, so a first non-null mode always emits and repeating the
        // current mode emits nothing.
        if (!Intrinsics.areEqual(viewMode.getValue(), newViewMode))
            viewMode.onNext(newViewMode);
    }

    public ViewMode getViewMode() {
        // Null until the first setViewMode, because the subject starts empty.
        return viewMode.getValue();
    }
}
