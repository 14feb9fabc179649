/*
 * A started, non-bindable service that answers two broadcasts through LocationReceiver. A
 * current-location request arms a RouteActionReceiver with an action type, departure time and
 * silent flag. When a location update broadcast arrives, that receiver launches the route or demo
 * to the delivered point once. A location-on request, given fine location permission, checks
 * whether system location is enabled. If it is off, the service starts the GMS settings check
 * through LocationProvider, or the HMS path through LocationUpdateManager, or, when neither
 * service is present, opens the system location settings. onDestroy stops updates and unregisters
 * both receivers.
 */
package pl.galnovex.common.location.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.GeoPoint;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.common.util.PrefKeys.IntentActions;
import pl.galnovex.common.util.PrefKeys.IntentExtras;

import pl.galnovex.common.route.routeselection.model.WaitForCurrentLocationActionType;
import unnamed.MessageNotifier;
import unnamed.ReceiverRegistrar;
import unnamed.LocationProvider;
import unnamed.LogUtils2;
import unnamed.EventBus2;
import unnamed.ServiceAvailability;
import unnamed.RouteLauncher;
import unnamed.PermissionManager;
import unnamed.LocationUpdateManager;

public class CurrentLocationService extends Service
{
	public static final String			tag				= PrefKeys.classTag(CurrentLocationService.class);
	/**
	 * Nothing in this class writes this flag except setRunning.
	 */
	public static boolean				running			= false;

	public RouteActionReceiver			routeActionReceiver;
	public LocationReceiver				locationReceiver;

	public LocationProvider				requester;
	public LocationUpdateManager		locationUpdater;

	/**
	 * Stores the settings of the latest request. Each current-location broadcast overwrites them.
	 */
	public class RouteActionReceiver extends BroadcastReceiver
	{
		public WaitForCurrentLocationActionType	 actionType;
		public long			 departureTime;
		public boolean		 silentMode;

		public void setActionType(WaitForCurrentLocationActionType actionType) { this.actionType = actionType; }
		public void setDepartureTime(long departureTime) { this.departureTime = departureTime; }
		public void setSilentMode(boolean silentMode) { this.silentMode = silentMode; }

		public IntentFilter createIntentFilter() {
			return new IntentFilter(PrefKeys.IntentActions.locationUpdateAction);
		}

		@Override
		public void onReceive(Context context, Intent intent)
		{
			// Tolerates a null intent; without extras or an armed action type, the broadcast is
			// ignored.
			Bundle extras = intent == null ? null : intent.getExtras();

			if (actionType != null && extras != null)
			{
				// A missing point arrives as null and is passed to RouteLauncher unchanged.
				GeoPoint dst = extras.getParcelable("location_geo_point_intent");
				switch (actionType)
				{
					case SHOW_ROUTE:
					{
						RouteLauncher.navigateWithGpsPending(dst, departureTime, silentMode);
						break;
					}
					case PLAY_DEMO:
					{
						RouteLauncher.navigateTo(dst, departureTime, silentMode);
						break;
					}
					default:
					{
						break;
					}
				}

				// Disarms the receiver, so later update broadcasts do nothing until the next
				// request sets an action type again. The receiver stays registered.
				actionType = null;
			}
		}
	}

	public class LocationReceiver extends BroadcastReceiver
	{
		public IntentFilter createIntentFilter() {
			IntentFilter filter = new IntentFilter();
			filter.addAction(IntentActions.currentLocationRequestedAction);
			filter.addAction(IntentActions.currentLocationGpsOnAction);
			return filter;
		}

		@Override
		public void onReceive(Context context, Intent intent)
		{
			if (IntentActions.currentLocationRequestedAction.equals(intent.getAction()))
			{
				// The same receiver object is reused across requests, so its fields always reflect
				// the most recent request.
				if (CurrentLocationService.this.routeActionReceiver == null)
				{
					CurrentLocationService.this.routeActionReceiver = new RouteActionReceiver();
				}

				EventBus2.getDefault().post(new MessageNotifier());

				// Missing extras default to departure time 0 and silent mode false. A missing
				// ACTION_TYPE leaves actionType null, so the armed receiver will ignore updates.
				long departureTime = intent.getLongExtra("DEPARTURE_TIME_IN_SEC", 0);
				CurrentLocationService.this.routeActionReceiver.setDepartureTime(departureTime);

				WaitForCurrentLocationActionType actionType = (WaitForCurrentLocationActionType) intent.getSerializableExtra("ACTION_TYPE");
				CurrentLocationService.this.routeActionReceiver.setActionType(actionType);

				boolean silentMode = intent.getBooleanExtra("SILENT_MODE", false);
				CurrentLocationService.this.routeActionReceiver.setSilentMode(silentMode);
				ReceiverRegistrar.register(context, CurrentLocationService.this.routeActionReceiver, CurrentLocationService.this.routeActionReceiver.createIntentFilter());
				return;
			}

			if (IntentActions.currentLocationGpsOnAction.equals(intent.getAction()))
			{
				boolean enableTrackingOnLocationOn = intent.getBooleanExtra(IntentExtras.enableTrackingOnLocationOn, false);
				boolean moveStartToFirstVia = intent.getBooleanExtra(IntentExtras.moveStartToFirstVia, false);
				boolean bypassGpsDialogThrottle = intent.getBooleanExtra(IntentExtras.bypassGpsDialogThrottle, false);

				// Without fine location permission, the location-on request is dropped silently.
				if (PermissionManager.getInstance().hasFineLocationPermission(context))
				{
					if (ServiceAvailability.isGmsAvailable(context))
					{
						boolean needsDialog = true;
						LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

						// On API 28 and later, the overall location switch is checked. Older
						// versions check only the GPS provider. If location is already on, nothing
						// further happens.
						boolean locationOn = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? locationManager.isLocationEnabled() : locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
						if (locationManager != null && locationOn)
							needsDialog = false;

						if (needsDialog)
							requestTracking(enableTrackingOnLocationOn, moveStartToFirstVia, bypassGpsDialogThrottle);
					}
					else if (ServiceAvailability.isHmsAvailable(context))
					{
						boolean needsDialog = true;
						LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

						// Same on/off test as the GMS branch, but the HMS path starts
						// LocationUpdateManager instead of LocationProvider.
						boolean locationOn = locationManager != null && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? locationManager.isLocationEnabled() : locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER));
						if (locationManager != null && locationOn)
							needsDialog = false;

						if (needsDialog)
							startLocating(enableTrackingOnLocationOn, moveStartToFirstVia, bypassGpsDialogThrottle);
					}
					else
					{
						// FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service
						// context.
						Intent gpsOptionsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						CurrentLocationService.this.startActivity(gpsOptionsIntent);
					}

				}
			}
		}
	}

	public static boolean isRunning() { return running; }

	public static void setRunning(boolean running) { CurrentLocationService.running = running; }

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		// Stops itself if the app's services were not started. START_NOT_STICKY keeps the system
		// from recreating it after it is killed.
		if (!AppBase.isServicesWereStarted())
			stopSelf();

		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		// Returning null makes the service unbindable; it is driven only by broadcasts.
		return null;
	}

	@Override
	public void onCreate()
	{
		// Because && binds tighter than ||, this reads as: services started, or an online version
		// with NMEA running. Otherwise no receiver is registered and the service does nothing.
		if (AppBase.isServicesWereStarted() || AppBase.isOnlineVersion() && NmeaLocationService.isRunning())
		{
			if (locationReceiver != null)
			{
				LogUtils2.logDebugMessage(tag, "currentLocationRequestsReceiver: was already registered?");
				unregisterReceiver(locationReceiver);
			}
			locationReceiver = new LocationReceiver();
			ReceiverRegistrar.register(this, locationReceiver, locationReceiver.createIntentFilter());
		}
	}

	@Override
	public void onDestroy()
	{
		if (locationUpdater != null)
		{
			locationUpdater.stopLocationUpdates();
		}

		if (locationReceiver != null)
		{
			// The IllegalArgumentException thrown for a receiver that is not registered is
			// ignored; in that case the field keeps its value.
			try
			{
				unregisterReceiver(locationReceiver);
				locationReceiver = null;
			}
			catch (IllegalArgumentException ignore)
			{ }
		}

		if (routeActionReceiver != null)
		{
			try
			{
				unregisterReceiver(routeActionReceiver);
				routeActionReceiver = null;
			}
			catch (IllegalArgumentException ignore)
			{ }
		}
	}

	/**
	 * The error code is ignored. The LocationProvider result leads to the HMS path only when HMS
	 * is available.
	 */
	public final void onLocationCallback(boolean enableTrackingOnLocationOn, boolean moveStartToFirstVia, boolean bypassGpsDialogThrottle, Integer errorCode) {
		if (ServiceAvailability.isHmsAvailable())
			startLocating(enableTrackingOnLocationOn, moveStartToFirstVia, bypassGpsDialogThrottle);
	}

	public final void requestTracking(boolean enableTrackingOnLocationOn, boolean moveStartToFirstVia, boolean bypassGpsDialogThrottle)
	{
		// The provider is built once, so its callback keeps the flags from the first call, while
		// later calls pass only their own flags to checkLocationSettings.
		if (requester == null)
			requester = new LocationProvider(this, null, errorCode -> onLocationCallback(enableTrackingOnLocationOn, moveStartToFirstVia, bypassGpsDialogThrottle, errorCode));
		requester.checkLocationSettings(enableTrackingOnLocationOn, moveStartToFirstVia, bypassGpsDialogThrottle);
	}

	public final void startLocating(boolean enableTrackingOnLocationOn, boolean moveStartToFirstVia, boolean bypassGpsDialogThrottle)
	{
		// Created lazily and reused; onDestroy stops its updates.
		if (locationUpdater == null)
			locationUpdater = new LocationUpdateManager(this);
		locationUpdater.checkLocationSettings(enableTrackingOnLocationOn, moveStartToFirstVia, bypassGpsDialogThrottle);
	}
}
