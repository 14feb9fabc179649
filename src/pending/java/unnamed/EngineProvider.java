package unnamed;

public final class EngineProvider implements Provider2<EngineInstance> {

   /**
    * Static factory. The builder's result passes through Wrappers.wrap.
    */
   public static EngineInstance create(LifecycleOwner lifecycleOwner, MainViewModel mainViewModel, ThemeViewModel themeViewModel) {
      return Wrappers.wrap(Builder.createEngineInstance(lifecycleOwner, mainViewModel, themeViewModel));
   }
}
