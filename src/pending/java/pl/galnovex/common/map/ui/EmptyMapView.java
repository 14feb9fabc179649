package pl.galnovex.common.map.ui;

import android.content.Context;
import android.view.View;

import unnamed.MapViewHost;
import unnamed.RenderingListener;
import unnamed.NavigationCallback2;
import unnamed.MapData;

/**
 * No-op host used for the layout editor preview, where the OpenGL view is not built.
 */
public final class EmptyMapView extends View implements MapViewHost {

    /**
     * Void-typed fields can only ever hold null.
     */
    public Void mapActivity;
    public Void controller;

    public EmptyMapView(Context context) {
        super(context);
    }


    @Override
    public void bindMapData(MapData mapData, RenderingListener listener) {
    }

    @Override
    public void release() {

    }

    @Override
    public void attachActivity(MapActivity mapActivity) {

    }

    // always null: this view is never bound to an activity
    public MapActivity getMapActivity() {
        // The cast goes through Object because Void and MapActivity are unrelated types; with a
        // null value it never fails.
        return (MapActivity) (Object) getMapActivityValue();
    }

    @Override
    public void requestRender() {

    }

    @Override
    public void setNavigationCallback(NavigationCallback2 listener) {

    }

    @Override
    public Void getController() {
        return controller;
    }

    public Void getMapActivityValue() {
        return mapActivity;
    }

    @Override
    public void invalidate() {
    }
}
