package pl.galnovex.common.map.task.settings;

/**
 * Task is fired when the user has changed settings
 */
public abstract class SettingsChangedMapConfigurationTask extends MapConfigurationChangedTask
{

}
