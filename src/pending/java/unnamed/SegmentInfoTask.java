/*
 * Looks up road information for the current location, reports its country code, and then opens the
 * map, first showing a context menu dialog when the extras call for one. runInNativeThread fills
 * the three info fields and may start a go-to or show-on-map action. onEnd puts those fields into
 * an intent, so they hold values only after the native step has run.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.AmAddressSearch;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.RouteDistancesBasingOnNewRoutePoint;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.map.ui.dialog.ContextMenuDialog;
import pl.galnovex.common.util.lambda.Consumer;
import pl.galnovex.common.util.lambda.Function;

public class SegmentInfoTask extends ActionTask {
    public static final String logTag = LogUtils2.tagFor(SegmentInfoTask.class);
    public SegmentRoadPointInfo segmentRoadPointInfo;
    public RouteDistancesBasingOnNewRoutePoint routeDistances;
    public NavigationInfo navigationInfo;
    /**
     * Held weakly so the task does not keep the Context alive; if it has been collected, onEnd
     * skips all of its work.
     */
    public final WeakReference<Context> contextRef;
    public final Consumer<String> resultCallback;
    public Runnable finishAction;
    public final Bundle extras;

    public SegmentInfoTask(Context context, Bundle  extras, Consumer<String> resultCallback, Runnable finishAction) {
        this.contextRef = new WeakReference<>(context);
        this.extras = extras;
        this.resultCallback = resultCallback;
        this.finishAction = finishAction;
    }

    /**
     * Stores the fetched segment info in the shared field before answering, so the field is set
     * even before the native step runs.
     */
    private Boolean checkDataDeferred(Integer[] currentOpenedMapViewsCounter) {
        segmentRoadPointInfo = GpsStateAwareApplication.getAutoMapa().getSegmentRoadPointInfoForLocation(true);
        return segmentRoadPointInfo.isDataAccessDeferred();
    }

    @Override
    public void _applyStrategy(MapRenderingStrategy executor, RenderingListener request, DelayProvider callback) {
        applyStrategy(executor, request, callback);
    }

    @Override
    public void runInNativeThread() {
        segmentRoadPointInfo = GpsStateAwareApplication.getAutoMapa().getSegmentRoadPointInfoForLocation(true);
        // The country code goes to the callback on the native thread, right after the lookup; a
        // null callback is skipped.
        if (null != resultCallback) {
            resultCallback.accept(segmentRoadPointInfo.getCountryCode());
        }

        navigationInfo = GpsStateAwareApplication.getAutoMapa().getCurrentNavigationInfo();
        routeDistances = GpsStateAwareApplication.getAutoMapa().getRouteDistancesBasingOnNavigationPoint();

        if(null != extras) {
            String silentActionCommand = extras.getString("silentAction");
        }

        // Go-to is checked first, so extras flagged for both actions trigger only goTo; with null
        // extras, neither action runs.
        if (null != extras && SilentContextMenu.COMPANION.isGoToAction(extras)) {
            AmAddressSearch.goTo();
        } else if (null != extras && SilentContextMenu.COMPANION.isShowOnMapAction(extras)) {
            AmAddressSearch.showOnMap();
        }
    }

    @Override
    public void onEnd() {
        super.onEnd();
        try {
            Context context = contextRef.get();
            if (null != context) {
                // Mirrors the native step: go-to calls
                // showGpsSettingsIfDisabledRunOnlyInNativeTask(false), show-on-map gets no dialog,
                // and any other non-null extras open the context menu with the three info objects
                // plus a copy of all extras.
                if (null != extras && SilentContextMenu.COMPANION.isGoToAction(extras)) {
                    showGpsSettingsIfDisabledRunOnlyInNativeTask(false);
                } else if (null != extras && !SilentContextMenu.COMPANION.isShowOnMapAction(extras)) {
                    SilentContextMenu silentContextMenu = new SilentContextMenu();
                    Intent initialIntent = new Intent(context, ContextMenuDialog.class);
                    initialIntent.putExtra("SEGMENT_INFO", segmentRoadPointInfo);
                    initialIntent.putExtra("NAVIGATION_INFO", navigationInfo);
                    initialIntent.putExtra("ROUTE_POINTS_DISTANCE_DATA", routeDistances);
                    initialIntent.putExtra("CONTEXT_MENU_DEBUG_ID", "GetSegmentRoadPointInfoForLocationTask");
                    initialIntent.putExtras(extras);
                    silentContextMenu.proceedInitialIntent(initialIntent);
                }

                // Runs in every branch, including null extras, as long as the context is still
                // reachable.
                MapActivity.launchMap(context);
                AppBase.getAppComponent().getLocationService().start();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onStart() {
        super.onStart();

        EventBus2.getInstance().register();
        AppBase.getAppComponent().getGpsStateHolder().setEnabled(true);
    }

    @Override
    public Function<Integer, Boolean> getDefferableTask() {
        return this::checkDataDeferred;
    }
}
