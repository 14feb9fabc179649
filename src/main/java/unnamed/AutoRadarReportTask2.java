/*
 * Runs a radar report step on the native thread and hands its outcome to an optional callback.
 * runInNativeThread stores the outcome in succeeded, and onEnd passes that flag to
 * ResultCallback.onResult, so onEnd must follow the run to report anything but false.
 */
package unnamed;

import android.content.res.Resources;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.Automapa;

public class AutoRadarReportTask2 extends AbstractNativeTask
{
	public static final String TAG = LogUtils2.tagFor(AutoRadarReportTask2.class);
	public final int         radarId;
	public final ResultCallback callback;
	public final boolean enabled = true;
	public final boolean demoMode = false;
	
	public boolean succeeded = false;
	
	/**
	 * Builds a task with no callback, so onEnd reports nothing.
	 */
	public AutoRadarReportTask2(final int radarId)
	{
		this(radarId, null);
	}
	
	public AutoRadarReportTask2(final int radarId, final ResultCallback callback)
	{
		this.radarId = radarId;
		this.callback = callback;
	}
	
	@Override
	public void onEnd()
	{
		if (this.callback != null)
		{
			this.callback.onResult(this.succeeded);
		}
	}
	
	@Override public void runInNativeThread()
	{
		try
		{
			final boolean radarAvailable = GpsStateAwareApplication.getAutoMapa().isAutoRadarEnabled();
			// demoMode is a constant false, so this branch is taken exactly when
			// isAutoRadarEnabled returns true; it shows a five-second popup built from the DEMO
			// status and returns with succeeded still false.
			if(!this.demoMode && radarAvailable)
			{
				final Resources res = AppBase.getAppCtx().getResources();
				final Automapa.AutoRadarReportStatus status = Automapa.AutoRadarReportStatus.DEMO;
				String msg = res.getString(R.string.autoradar) + ": " + res.getString(status.messageResId());
				if (msg != null)
				{
					AppBase.postShowPopupMessage(
							msg, 
							status.messageType().getCode(),
							5000,
							-1,
							true);
				}
				return;
			}
			
			// Set before startRadarReport so the flag is true if that call returns normally.
			this.succeeded = true;
			GpsStateAwareApplication.getAutoMapa().startRadarReport(radarId);
			return;
		}
		catch (Throwable t){ /* ignore */ } 
		
		// Reached only after the try block throws, which also undoes the true set just before a
		// failing startRadarReport.
		this.succeeded = false;
	}
	
	public interface ResultCallback
	{
		void onResult(boolean result);
	}
}
