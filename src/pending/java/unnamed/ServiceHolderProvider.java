/*
 * Creates a ServiceHolder by handing the args, lazy dependency, context, scheduler and logger to
 * ServiceFactoryRegistry; checkNotNullFromProvides throws if that yields null.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;
import dagger.Lazy;

public final class ServiceHolderProvider implements Provider2<ServiceHolder> {
    public static ServiceHolder create(ServiceComponent.ServiceArgs args, Lazy<Dependency> dependencyLazy, Context context, Scheduler scheduler, Logger2 logger){

            return Preconditions.checkNotNullFromProvides(ServiceFactoryRegistry.Companion.createService(args, dependencyLazy, context, scheduler, logger));
    }

}
