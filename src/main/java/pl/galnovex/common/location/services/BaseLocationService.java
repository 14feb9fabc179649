/*
 * Base for local location services. On creation it binds to MapStateService and opens a
 * sub-service connection to ArchiveReaderService. The listener callbacks store each service in a
 * public field and clear it again on unbind or disconnect. Subclasses must therefore treat both
 * fields as possibly null at any time. onDestroy releases both connections and clears the fields
 * before the superclass teardown.
 */
package pl.galnovex.common.location.services;

import android.content.Intent;

import pl.galnovex.common.map.MapStateService;
import pl.galnovex.common.service.SubServiceConnection;
import pl.galnovex.core.service.LocalService;

import unnamed.LogUtils2;
import unnamed.ArchiveReaderService;
import unnamed.ServiceBinder;

public abstract class BaseLocationService<T> extends LocalService<T>
{
	public static final String			tag						= LogUtils2.tagFor(BaseLocationService.class);

	public ArchiveReaderService 		waypoint;
	public MapStateService				mapStateService;

	/**
	 * Created together with the service instance, so the same listener objects are bound in
	 * onCreate and released in onDestroy.
	 */
	public final MapStateListener 		mapStateListener 		= new MapStateListener();
	public final WaypointListener		waypointListener		= new WaypointListener();

	public class MapStateListener extends ServiceBinder<MapStateService>
	{
		public MapStateListener()
		{
			super(BaseLocationService.this, MapStateService.class);
		}

		@Override public void onBound(MapStateService service) { mapStateService = service; }
		@Override public void onUnbound(MapStateService service) { mapStateService = null; }
	}

	public class WaypointListener extends SubServiceConnection<ArchiveReaderService>
	{
		public WaypointListener()
		{
			super(BaseLocationService.this, ArchiveReaderService.class);
		}

		@Override public void onServiceConnected(ArchiveReaderService service) { waypoint = service; }
		@Override public void onServiceDisconnected(ArchiveReaderService service) { waypoint = null; }
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		connectListeners();
	}

	@Override
	public void onDestroy()
	{
		mapStateListener.unbind();
		waypointListener.close();

		// Cleared here as well, since the release calls may not deliver the unbound or
		// disconnected callbacks.
		waypoint = null;
		mapStateService = null;

		super.onDestroy();
	}

	@Override
	public void onTaskRemoved(Intent rootIntent)
	{
		super.onTaskRemoved(rootIntent);
		// Stops the service when the user removes the app's task, which in turn runs onDestroy.
		stopSelf();
	}

	public void connectListeners()
	{
		mapStateListener.bind();
		waypointListener.open();
	}
}
