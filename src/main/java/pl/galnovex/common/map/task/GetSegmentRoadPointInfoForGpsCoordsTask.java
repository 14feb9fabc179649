/*
 * Resolves a name, the segment info and the navigation info for a coordinate pair, then opens the
 * general context menu dialog with them. runInNativeThread asks the route engine for the
 * coordinate's action result; when that fails, it builds a label from lat and lon with
 * CoordinateFormatter.formatDms. The deferrable step loads the segment info and reports true when
 * access is deferred or the engine has no map data at that point. onEnd stores the name in the
 * caller's bundle and sends it along with the coordinates.
 */
package pl.galnovex.common.map.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.jni.StringValue;
import pl.galnovex.common.jni.route.GpsCoordsExtra;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;
import pl.galnovex.common.map.ui.dialog.ContextMenuDialog;
import pl.galnovex.common.util.lambda.Function;

import unnamed.ClassTag;
import unnamed.CoordinateFormatter;

public class GetSegmentRoadPointInfoForGpsCoordsTask extends DirtyNativeTask {
    private Context context;
    private Bundle bundle;
    private StringValue name;
    private SegmentRoadPointInfo segmentRoadPointInfo;
    private NavigationInfo navigationInfo;
    private double lat;
    private double lon;

    static {
        ClassTag.of( GetSegmentRoadPointInfoForGpsCoordsTask.class );
    }

    public GetSegmentRoadPointInfoForGpsCoordsTask(Context context, Bundle bundle, double lat, double lon) {
        this.context = context;
        this.bundle = bundle;
        this.lat = lat;
        this.lon = lon;
    }

    @Override
    public Function<Integer, Boolean> getDefferableTask() {
        return this::executeDeferred;
    }

    @Override
    public void onEnd() {
        super.onEnd();
        try {
            Intent dialogToStart = new Intent(context, ContextMenuDialog.class);
            // The name goes into the caller's bundle, which putExtras copies into the intent after
            // the direct extras, so bundle keys win if they collide.
            bundle.putSerializable("FAVORITE_NAME", name);
            dialogToStart.putExtra("SEGMENT_INFO", segmentRoadPointInfo);
            dialogToStart.putExtra("NAVIGATION_INFO", navigationInfo);

            dialogToStart.putExtra("GpsCoordsContextMenuStrategy.COORD_LATITUDE", lat);
            dialogToStart.putExtra("GpsCoordsContextMenuStrategy.COORD_LONGITUDE", lon);

            dialogToStart.putExtras(bundle);
            context.startActivity(dialogToStart);
        } catch (final Exception ex) {
        }

    }

    public Boolean executeDeferred(Integer[] param) {
        return loadSegmentInfo(param);
    }

    private Boolean loadSegmentInfo(Integer[] param) {
        segmentRoadPointInfo = GpsStateAwareApplication.getAutoMapa().getSegmentRoadPointInfoForGpsCoords(lat, lon);
        final Boolean deferred = segmentRoadPointInfo.isDataAccessDeferred();
        final boolean hasMapData = AmRoute.isMapDataAvailableForLocation( lat, lon );
        // Example: not deferred but outside map coverage gives false || true = true; the result is
        // false only when the data is immediate and the map covers the point.
        return deferred || !hasMapData;
    }

    @Override
    public void runInNativeThread() {
        this.navigationInfo = GpsStateAwareApplication.getAutoMapa().getCurrentNavigationInfo();
        final GpsCoordsExtra extra = new GpsCoordsExtra();
        // Zero is taken as success; a non-zero code or a null result switches to the formatted
        // coordinate label.
        int err = AmRoute.gpsCoordsAction( this.lat, this.lon, 0, extra );
        if (err != 0 || extra.result == null) {
            // Each coordinate's sign is passed separately, e.g. lat -33.5 calls formatDms(-33.5,
            // true, true); the two parts are joined by a single space.
            String nameStr = String.format("%s %s",
                    CoordinateFormatter.formatDms(lat, true, lat < 0),
                    CoordinateFormatter.formatDms(lon, false, lon < 0));

            name = new StringValue(nameStr, 7);
        } else {
            // The cast depends on the engine placing a StringValue in extra.result when it reports
            // success.
            name = (StringValue) extra.result;
        }
    }

}
