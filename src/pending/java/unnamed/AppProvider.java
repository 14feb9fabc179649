package unnamed;

public final class AppProvider implements Provider2<AppInstance> {

   /**
    * Static factory. AppHelper's instance passes through Wrappers.wrap.
    */
   public static AppInstance create() {
      return Wrappers.wrap(AppHelper.createAppInstance());
   }
}
