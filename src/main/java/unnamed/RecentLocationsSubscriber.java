/*
 * Starts a RecentLocationsTask and, when it completes, delivers its recent locations to the
 * listener and then fires the cleared callback.
 */
package unnamed;

public class RecentLocationsSubscriber extends CancellableTask2<RecentLocationsTask>{

	public String tag;
	public final RecentLocationsListener callback;

	@Override
	public void onComplete(RecentLocationsTask task) {		
		// Any exception from either callback is dropped; if the first one throws, the second is
		// skipped.
		try {			
			callback.onRecentLocationsLoaded(task.getRecentLocations());
			callback.onRecentLocationsCleared();
		} catch(Exception ex) {
		}
	}
	
	public RecentLocationsSubscriber(RecentLocationsListener callback)
	{
		super();
		tag = LogUtils2.tagFor(RecentLocationsSubscriber.class);
		this.callback = callback;
	}

	public RecentLocationsSubscriber withEvent() {
		return (RecentLocationsSubscriber) start(new RecentLocationsTask());
	}
}
