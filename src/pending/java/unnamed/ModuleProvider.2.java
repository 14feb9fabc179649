package unnamed;

public final class ModuleProvider implements Provider2<ModuleInstance> {

   /**
    * Static factory. ModuleBuilder's result passes through Wrappers.wrap.
    */
   public static ModuleInstance create(ResourceProvider resourceProvider, AppSchedulers schedulers, ApplicationContext applicationContext, ModuleOptions options) {
      return Wrappers.wrap(ModuleBuilder.build(resourceProvider, schedulers, applicationContext, options));
   }
}
