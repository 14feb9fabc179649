/*
 * Gets a ServiceComponent from the ServiceFactoryRegistry singleton, passing context, scheduler
 * and resource accessor in order. Dagger's null check makes a null result throw rather than
 * return.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

public final class ServiceFactory implements ObjectProvider<ServiceComponent> {
	public static ServiceComponent create(Context applicationContext, TaskScheduler backgroundScheduler,
			ResourceAccessor stringLoader) {
		return Preconditions.checkNotNullFromProvides(ServiceFactoryRegistry.INSTANCE.create(applicationContext,
				backgroundScheduler, stringLoader));
	}

}
