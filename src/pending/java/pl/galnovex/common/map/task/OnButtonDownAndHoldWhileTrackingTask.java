/*
 * Its deferrable part, a DataAccessDeferredFunction built on this task, reaches checkDeferred.
 * With argument 0 that check first triggers the native button-down-and-hold action; it then always
 * fetches the segment road point info and returns its isDataAccessDeferred flag. runInNativeThread
 * stores the current navigation info. If both values are present, onEnd builds a NavigationRequest
 * and a NavigatorConfig from the app component and the stored activity, and starts navigation.
 */
package pl.galnovex.common.map.task;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.activity.navigator.ApplicationNavigatorImpl;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;
import pl.galnovex.common.util.lambda.Function;

import unnamed.AndroidAutoComponent;
import unnamed.DataAccessDeferredFunction;
import unnamed.NavigationRequest;
import unnamed.NavigatorConfig;
import unnamed.ClassTag;

public class OnButtonDownAndHoldWhileTrackingTask extends DirtyNativeTask {

    private final String LOG_TAG = ClassTag.of(this);
    private NavigationInfo navigationInfo;
    private SegmentRoadPointInfo segmentRoadPointInfo;
    private FragmentActivity activity;
    private Bundle bundle;

    public OnButtonDownAndHoldWhileTrackingTask(FragmentActivity activity, Bundle bundle) {

        this.activity = activity;
        this.bundle = bundle;
    }

    private Boolean checkDataAccessDeferred(Integer... arg) {

        // Only the value 0 triggers the hold action; any other value only reads the segment info
        // again.
        if (arg[0] == 0) {

            GpsStateAwareApplication.getAutoMapa().onButtonDownAndHoldWhileTracking();
        }

        // This is the only place segmentRoadPointInfo is set, so onEnd can navigate only after the
        // deferrable part has run.
        segmentRoadPointInfo = GpsStateAwareApplication.getAutoMapa().getSegmentRoadPointInfoAtNavigationPoint();
        return segmentRoadPointInfo.isDataAccessDeferred();
    }

    @Override
    public pl.galnovex.common.util.lambda.Function<Integer, Boolean> getDefferableTask() {

        return new DataAccessDeferredFunction(this);
    }

    @Override
    public void onEnd() {

        super.onEnd();
        // Navigation is skipped unless both the segment info and the navigation info were
        // collected.
        if (segmentRoadPointInfo != null && navigationInfo != null) {

            NavigationRequest navigationRequest = new NavigationRequest(segmentRoadPointInfo,
                navigationInfo, null, false);

            AndroidAutoComponent appComponent = AppBase.getAppComponent();
            NavigatorConfig config = new NavigatorConfig(
                activity,
                appComponent.getMapRepository(),
                appComponent.getSettingsStore(),
                appComponent.getRouteStore(),
                appComponent.getLocationProvider(),
                appComponent.getAudioPlayer(),
                appComponent.getVoiceAlerts(),
                appComponent.getSearchRepository(),
                appComponent.getEventBus(),
                appComponent.getNetworkClient(),
                appComponent.getStorage(),
                appComponent.getClock(),
                appComponent.getResourceLoader(),
                appComponent.getAnalytics()
            );

            new ApplicationNavigatorImpl(config).navigate(navigationRequest);

        }
    }

    /**
     * Public entry point to the private check; args[0] selects whether the hold action is
     * triggered.
     */
    public Boolean checkDeferred(Integer[] args) {

        return checkDataAccessDeferred(args);
    }

    @Override
    public void runInNativeThread() {

        navigationInfo = GpsStateAwareApplication.getAutoMapa().getCurrentNavigationInfo();
    }
}
