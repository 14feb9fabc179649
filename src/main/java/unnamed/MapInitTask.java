/*
 * Hands initFlag to the native map setup: runInNativeThread passes it to
 * Automapa.postConfigureMapInitTask on the EXCLUSIVE executor.
 */
package unnamed;

import pl.galnovex.common.jni.Automapa;

/**
 * Map init task class. Initializes map in native part.
 */
public class MapInitTask extends AbstractNativeTask
{
	public final boolean initFlag;
	public String className = LogUtils2.tagFor(MapInitTask.class);

	public MapInitTask(boolean initFlag)
	{
		this.initFlag = initFlag;
	}

	@Override
	public EventBus2.ExecutorType getExecutorType()
	{
		return EventBus2.ExecutorType.EXCLUSIVE;
	}

	@Override
	public void runInNativeThread()
	{
		Automapa.postConfigureMapInitTask(initFlag);
	}
}
