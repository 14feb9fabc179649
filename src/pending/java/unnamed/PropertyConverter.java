package unnamed;

import dagger.internal.Preconditions;

public final class PropertyConverter implements ObjectProvider<ServiceComponent.Component> {
   /**
    * Creates the component through the registry instance and returns it wrapped by Preconditions.checkNotNullFromProvides.
    */
   public static ServiceComponent.Component convert(ServiceComponent.ServiceArgs serviceArgs) {
      return Preconditions.checkNotNullFromProvides(ServiceFactoryRegistry.instance.createComponent(serviceArgs));
   }
}
