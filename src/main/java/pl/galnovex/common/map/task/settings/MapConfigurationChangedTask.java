/*
 * Common abstract base for map configuration tasks, adding Serializable on top of DirtyNativeTask.
 */
package pl.galnovex.common.map.task.settings;

import java.io.Serializable;

import pl.galnovex.common.map.task.generic.DirtyNativeTask;

public abstract class MapConfigurationChangedTask extends DirtyNativeTask implements Serializable
{

}
