package unnamed;

import android.content.Context;

public final class AppServiceFactory implements Provider2<AppService> {
  public static AppService provide(Context applicationContext) {
    return Wrappers.checkNotNull(ServiceFactoryRegistry.instance.create(applicationContext));
  }
}
