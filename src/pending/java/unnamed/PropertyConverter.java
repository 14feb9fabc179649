package unnamed;

public final class PropertyConverter implements ObjectProvider<ServiceComponent.Component> {
   /**
    * Creates the component through the registry instance and returns it wrapped by Providers.wrap.
    */
   public static ServiceComponent.Component convert(ServiceComponent.ServiceArgs serviceArgs) {
      return Providers.wrap(ServiceFactoryRegistry.instance.createComponent(serviceArgs));
   }
}
