/*
 * Forwards the active-connection check to ConnectivityMonitor through one static method.
 */
package pl.galnovex.common.jni;

import unnamed.ClassTag;
import unnamed.ConnectivityMonitor;

public class NativeConnectivityMonitorWrapper {

    private static final String LOG_TAG = ClassTag.of(NativeConnectivityMonitorWrapper.class);

	public static boolean isConnectionActive(){
        return ConnectivityMonitor.isConnectionActive();
	}
}
