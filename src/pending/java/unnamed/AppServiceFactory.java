/*
 * Creates the AppService from the application context through the shared registry instance, and
 * rejects a null result.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

public final class AppServiceFactory implements Provider2<AppService> {
  public static AppService provide(Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(ServiceFactoryRegistry.instance.create(applicationContext));
  }
}
