package unnamed;

import android.location.Location;

/**
 * Passes each location update from the listener interface on to the source held inside a
 * WrappedSource.
 */
public final class LocationForwarder implements OnLocationUpdateListener {

  public final LocationSource.Wrapper presenter;

  public LocationForwarder(final WrappedSource wrappedSource) {
    this.presenter = wrappedSource;
  }

  @Override
  public final void onLocationChanged(Location location) {
    // The cast always holds because the constructor only accepts a WrappedSource.
    LocationDispatcher.dispatch(((WrappedSource) this.presenter).source, location);
  }
}
