/*
 * Wraps one call to POISearchInterface.initPOIMainWindow; getResult returns its config, and stays
 * null until runInNativeThread has run.
 */
package unnamed;

import pl.galnovex.common.jni.poi.InitPOIMainWindowConfig;
import pl.galnovex.common.jni.poi.POISearchInterface;

public class PoiInitTask extends AbstractNativeTask{
	public InitPOIMainWindowConfig result;
	@Override public InitPOIMainWindowConfig getResult(){
		return result;
	}
	@Override public void runInNativeThread(){
		result = POISearchInterface.initPOIMainWindow();
	}
}
