/*
 * Dialog activity that tells the user the GPS ephemeris data has expired and lets them refresh it
 * or postpone. Confirm calls resetAgpsData, which clears the GPS aiding data, forces fresh XTRA
 * and time injection, and records the next due time under amAgpsDataDownloadTimestamp in
 * PreferenceStore2; cancel only pushes that time one day ahead. Both buttons finish and then call
 * releaseGuard. AgpsFlags is a separate lazily created holder of two synchronized booleans shared
 * process-wide.
 */
package pl.galnovex.common.util.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.map.ui.dialog.OnlyOneDialog;

import unnamed.LogTags;
import unnamed.PreferenceStore2;

public class AGPSDialog extends OnlyOneDialog {
	
	private static final String logTag = LogTags.tagFor(AGPSDialog.class);
	final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx());
	/**
	 * Timestamps are 14 digits, year down to seconds, with no separators.
	 */
	public static final DateFormat timestampFormat = new SimpleDateFormat("yyyyMMddHHmmss");
	
	@Override
	public void onCreate(Bundle savedInstanceState) {		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.setupActivityDefault(savedInstanceState, false, true);
		setContentView(R.layout.question_dialog);
		showEphemerisExpiredMessage();
	}
	
	private void showEphemerisExpiredMessage() {
		TextView messageView = (TextView) this.findViewById(pl.galnovex.common.R.id.message);
		messageView.setText(pl.galnovex.common.R.string.s_ephemeris_expired);
	}

	public void onConfirmClick(View view) {
		resetAgpsData();
		finish();
		releaseGuard();
	}
	/**
	 * Static so it can run without showing the dialog; it uses the application context.
	 */
	public static void resetAgpsData() {
		LocationManager locationManager = (LocationManager)AppBase.getAppCtx().getSystemService(Context.LOCATION_SERVICE);
		Bundle agpsBundle = new Bundle();
		// The result of the delete command is ignored; only the injection results decide what is
		// stored.
		locationManager.sendExtraCommand(LocationManager.GPS_PROVIDER, "delete_aiding_data", agpsBundle);
		boolean agpsEnabled = locationManager.sendExtraCommand(LocationManager.GPS_PROVIDER, "force_xtra_injection", agpsBundle);
		if (agpsEnabled)
		{
			// Time injection is tried only after XTRA injection succeeded, so agpsEnabled stays
			// true only if both commands return true.
			agpsEnabled = locationManager.sendExtraCommand(LocationManager.GPS_PROVIDER, "force_time_injection", agpsBundle);
		}
		TelephonyManager telephonyManager = (TelephonyManager)AppBase.getAppCtx().getSystemService(Context.TELEPHONY_SERVICE);
		if (agpsEnabled)
		{
			Calendar currTime = Calendar.getInstance();
			// On success the next download is due seven days from now.
			currTime.add(Calendar.DAY_OF_YEAR, 7);
			PreferenceStore2.putValue("amAgpsDataDownloadTimestamp", timestampFormat.format(currTime.getTime()));
		}
		else
		{
			// On failure a fixed marker string is stored instead of a date, but only with a ready
			// SIM; otherwise the stored value is left as it was.
			if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY)
			{
				PreferenceStore2.putValue("amAgpsDataDownloadTimestamp", "disabeld");
			}
		}
	}

	public void onCancelClick(View view) {
		Calendar CurrentTimeInfo = Calendar.getInstance();
		// Cancelling postpones the next prompt by one day.
		CurrentTimeInfo.add(Calendar.DAY_OF_YEAR, 1);
		PreferenceStore2.putValue("amAgpsDataDownloadTimestamp", timestampFormat.format(CurrentTimeInfo.getTime()));
		finish();
		releaseGuard();
	}

	@Override
	public String getPrimaryText() {
		return null;
	}

	@Override
	public String getSecondaryText() {
		return "AGPS Dialog";
	}
	public static class AgpsFlags{
		private boolean ready = false;
		private boolean pending = false;
		public synchronized void setReady(boolean value){
			ready = value;
		}
		public synchronized boolean isReady(){
			return ready;
		}
		public synchronized boolean isPending(){
			return pending;
		}
		public synchronized void setPending(boolean value){
			pending = value;
		}
		private static volatile AgpsFlags instance;
		/**
		 * Double-checked locking; the volatile field makes the instance created inside the lock
		 * visible to threads reading outside it.
		 */
		public static AgpsFlags getInstance(){
			if (instance == null)
				synchronized (AgpsFlags.class) {
					if (instance == null)
						instance = new AgpsFlags();
				}
			return instance;
		}
		/**
		 * After clearing, the next getInstance builds new flags with ready and pending both false.
		 */
		public static void clearInstance(){
			if (instance != null)
				synchronized (AgpsFlags.class) {
					if (instance != null)
						instance = null;
				}
		}
		

	}
}
