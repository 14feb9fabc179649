/*
 * Gives subclasses instance access to the Application and host config that JNISetup stores
 * statically in ToolsJNI.
 */
package pl.galnovex.Components;

import android.app.Application;

public abstract class HostAccess {

	public Application getApplication(){
		return ToolsJNI.application;
	}

	public ToolsJNI.HostConfig getConfig(){
		return ToolsJNI.config;
	}

}
