/*
 * Waits in the background for the network to become active, bracketing the wait with service and
 * dialog-listener callbacks. onPreExecute resumes the service and starts the listener.
 * doInBackground polls StateQuery.isActive and records success in the connected field.
 * onPostExecute pauses the service and then pauses the listener on success, or stops and destroys
 * it on timeout.
 */
package unnamed;

import android.os.AsyncTask;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

final public class NetworkWaitTask extends AsyncTask<Object, Object, Object> {
	public final static Logger4 logger;
	/**
	 * Written only by doInBackground and read in onPostExecute, which AsyncTask runs after
	 * doInBackground returns.
	 */
	public boolean connected;
	public final LifecycleCallbacks dialogListener;
	public final StateQuery networkWrapper;
	
	public NetworkWaitTask(LifecycleCallbacks checkInternetConnectionDialogListener, StateQuery networkWrapper) {
		Intrinsics.checkNotNullParameter(checkInternetConnectionDialogListener, "checkInternetConnectionDialogListener");
		Intrinsics.checkNotNullParameter(networkWrapper, "networkWrapper");
		dialogListener = checkInternetConnectionDialogListener;
		this.networkWrapper = networkWrapper;
	}
	
	// Checks the network every 100 ms for up to 10 seconds
	@Override
	public Object doInBackground(Object... voids) {
		Intrinsics.checkNotNullParameter(voids, "p0");
		
		// i runs 0, 100, ... 9900, giving 100 checks with a 100 ms sleep after each failure. An
		// interrupted sleep is only logged, and the loop keeps going.
		for(int i = 0; i < 10000; i += 100) {
			if(networkWrapper.isActive()) {
				Logger4 connectedLogger = logger;
				if(connectedLogger != null) {
					connectedLogger.info("is network connection");
				}
				
				connected = true;
				return null;
			}
			
			try {
				Thread.sleep(100L);
			} catch (InterruptedException e) {
				Logger4 errorLogger = logger;
				if(errorLogger != null) {
					errorLogger.info("exception at sleep -- waiting for network: " + e);
				}
			}
			
			Logger4 progressLogger = logger;
			if(progressLogger != null) {
				progressLogger.info("check for network connection " + i + " / " + 10000);
			}
		}
		
		return null;
	}
	
	@Override
	public void onPostExecute(Object result) {
		ServiceNotifier.instance.pauseService();
		// Still false if all 100 checks failed, which selects the stop-and-destroy path.
		if (connected) {
			dialogListener.onPause2();
		} else {
			dialogListener.onStop2();
			dialogListener.onDestroy2();
		}
		
		super.onPostExecute(result);
	}
	
	@Override
	public void onPreExecute() {
		ServiceNotifier.instance.resumeService();
		dialogListener.onStart3();
		super.onPreExecute();
	}
	
	public final static NetworkWaitTask.Companion Companion;
	
	final public static class Companion {
		public Companion(DefaultConstructorMarker marker) {
			this();
		}
		
		public Companion() {
			super();
		}
		
	}
	
	static {
		NetworkWaitTask.Companion companion = new NetworkWaitTask.Companion((DefaultConstructorMarker) null);
		Companion = companion;
		// The logger is set to null here, so each logging branch in doInBackground is skipped.
		logger = (Logger4) null;
	}
}
