/*
 * Loads route points from a given file on the native thread. The file is copied into route storage
 * unless it is already there, checked with RoutesHistory.tryLoadRoutePoints and, if the check
 * finds no error, loaded with AmRoute.roadLoadPoints. Any failure after the copy posts a message
 * box to the main loop, with text chosen by error code.
 */
package pl.galnovex.common.info.task;

import java.io.File;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.LoadRoadInfoRouteResult;
import pl.galnovex.common.jni.RoutesHistory;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;

import unnamed.FileCopier;
import unnamed.MessageBox;
import unnamed.RouteStorage;

public class LoadRoadPointsTask extends DirtyNativeTask {

    private String roadPointsFilePath;

    public LoadRoadPointsTask(final String roadPointsFilePath) {
        this.roadPointsFilePath = roadPointsFilePath;
    }

    @Override
    public void runInNativeThread() {

        AppBase.setRouteLoadExecutionInProgress(true);

        AppBase.allowToShowRouteCalculationErrorDialog();

        final File toLoad = new File(roadPointsFilePath);
        final String localTargetPathToCopy = RouteStorage.getDirectory() + toLoad.getName();
        final File localFileToCopy = new File(localTargetPathToCopy);

        // Copying is skipped when the file already sits at its storage path. A failed copy returns
        // at once, with no error dialog.
        if (!toLoad.getAbsolutePath().equals(localFileToCopy.getAbsolutePath())) {
            final boolean copied = FileCopier.copy(toLoad, new File(localTargetPathToCopy));

            if (!copied) {
                return;
            }
        }

        final LoadRoadInfoRouteResult loadRoadInfoRouteResult = RoutesHistory.tryLoadRoutePoints(localTargetPathToCopy);
        // -1 marks success; any other id left here is shown as the message.
        int errorMessageId = R.string.s_dlg_my_routes_route_load_err;
        if (loadRoadInfoRouteResult.getWasError()) {
            /* Error 2 means the route lies outside the map; any other error keeps the generic message. */
            switch(loadRoadInfoRouteResult.getError()) {
                case 1: {
                    errorMessageId = R.string.s_dlg_my_routes_route_load_err;
                    break;
                }
                case 2: {
                    errorMessageId = R.string.s_dlg_my_routes_not_on_map_err;
                    break;
                }
                default: { }
            }
        } else {
            // Reached only when the check found no error; if loading still fails, the generic
            // message stays.
            final boolean loaded = AmRoute.roadLoadPoints(localTargetPathToCopy, "", -1L, true);
            if (loaded) {
                errorMessageId = -1;
            }
        }

        if (errorMessageId != -1) {
            // A separate final local is needed because the anonymous Runnable can only capture
            // effectively final variables, and errorMessageId is reassigned.
            final int capturedErrorRes = errorMessageId;
            // The message box is shown from the main loop rather than from the thread this method
            // runs on.
            GpsStateAwareApplication.mainloopHandler.post(new Runnable() {
                @Override
                public void run() {
                    final MessageBox messageBox = MessageBox.create(AppBase.getAppCtx(), capturedErrorRes);
                    messageBox.prepare();
                    messageBox.show();
                }
            });
        }

        AppBase.setRouteLoadExecutionInProgress(false);
    }
}
