/*
 * Keeps the TrackingConfiguration given at construction and passes it to
 * AmSettings.configureTracking when run; it asks for the EXCLUSIVE executor type and tags itself
 * with a name from PrefKeys.objectTag.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;
import pl.galnovex.common.map.conf.TrackingConfiguration;
import pl.galnovex.common.util.PrefKeys;

public class TrackingConfigTask extends AbstractNativeTask{
	public TrackingConfiguration trackingConfiguration;
	public String threadName = PrefKeys.objectTag(this);
	public TrackingConfigTask(TrackingConfiguration transmitConf){
		this.trackingConfiguration = transmitConf;
	}

	@Override public EventBus2.ExecutorType getExecutorType(){
		return EventBus2.ExecutorType.EXCLUSIVE;
	}
	@Override public void runInNativeThread(){
		AmSettings.configureTracking(trackingConfiguration);
	}
}
