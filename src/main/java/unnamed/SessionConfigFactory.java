/*
 * Builds a camera2 SessionConfiguration from a session type and a list of output configurations,
 * passing both through unchanged.
 */
package unnamed;

import android.hardware.camera2.params.SessionConfiguration;

import java.util.List;

public final class SessionConfigFactory {

	public static SessionConfiguration createSessionConfig(int type, List outputConfigs)
	{
		return new SessionConfiguration(type, outputConfigs);
	}

}
