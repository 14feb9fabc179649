/*
 * Asks the native navigation layer to step back while on the native thread. When the task ends, it
 * announces the step with a NAVIGATE_BACK broadcast sent through the application context.
 */
package pl.galnovex.common.map.task.navigation;

import android.content.Intent;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.AmNavigation;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;

import unnamed.BroadcastActions;

public final class NavigateBackTask extends DirtyNativeTask {

    @Override
    public void runInNativeThread() {
        AmNavigation.navigateBack();
    }

    @Override
    public void onEnd() {
        super.onEnd();
        // The broadcast comes after super.onEnd(), so base end handling finishes before receivers
        // are told.
        Intent intent = new Intent(BroadcastActions.Navigation.NAVIGATE_BACK);
        AppBase.getAppCtx().sendBroadcast(intent);
    }
}
