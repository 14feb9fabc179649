/*
 * Shows the address search result on the map by calling AmAddressSearch.showOnMap, then submits a
 * HideStreetTrackDelayTask when it ends.
 */
package pl.galnovex.common.map.task;


import pl.galnovex.common.jni.AmAddressSearch;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;
import pl.galnovex.common.map.task.route.HideStreetTrackDelayTask;

public class ShowOnMapTask extends DirtyNativeTask {

    @Override
    public void onEnd() {
        super.onEnd();
        // Submitted after the base end handling has run.
        NativeTaskExecutor.getInstance().submit(new HideStreetTrackDelayTask());
    }

    @Override
    public void runInNativeThread() {

        AmAddressSearch.showOnMap();
    }
}
