/*
 * resolve asks the holder for the service pipeline and throws, through Dagger's provider null
 * check, when it returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ResultConverter4 implements ObjectProvider<ServiceComponent.Service> {

	public static ServiceComponent.Service resolve(
		final CameraPipeHolder holder,
		final ServiceComponent.ServiceArgs serviceArgs
	) {
		return Preconditions.checkNotNullFromProvides(holder.pipelineOf(serviceArgs));
	}
}
