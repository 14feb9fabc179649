/*
 * Dagger-style factory that builds the AppEventListener through AppModule from the route store and
 * state holder. It throws NullPointerException if the module method returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class AppEventListenerProvider implements ObjectProvider<AppEventListener> {
   public static AppEventListener create(DeliveryRepository routeStore, DeliveryStateHolder stateHolder) {
      return Preconditions.checkNotNullFromProvides(AppModule.provideAppEventListener(routeStore, stateHolder));
   }
}
