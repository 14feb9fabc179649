/*
 * Makes the native route start at the GPS position, using the call meant for the GPS thread, when
 * the task runs on the native thread.
 */
package pl.galnovex.common.map.task.route;

import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;

public class RoadStartAsGpsFromGPSThreadTask extends DirtyNativeTask {
	
	public RoadStartAsGpsFromGPSThreadTask() {
		super();
	}
	
	@Override
	public void runInNativeThread() {
		startRoadAsGpsFromGpsThread();
	}
	
	public final void startRoadAsGpsFromGpsThread() {
		AmRoute.onRoadStartAsGpsFromGPSThread();
	}
    
}
