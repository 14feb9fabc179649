/*
 * Chooses one Scheduler3 during class initialization and serves it from getMainDispatcher.
 * DefaultExecutor.INSTANCE is used unless the setting is on and the main dispatcher lookup
 * succeeds with a Scheduler3.
 */
package unnamed;

public final class MainDispatchers2 {
   public static final boolean delayEnabled;
   public static final Scheduler3 mainDispatcher;

   static {
      // This must be assigned before createMainDispatcher runs, because that method reads it; if
      // the order were swapped, the method would always see false.
      delayEnabled = StringUtilsKt.getBooleanSetting("kotlinx.coroutines.main.delay", false);
      mainDispatcher = createMainDispatcher();
   }

   public static final Scheduler3 getMainDispatcher() {
      return mainDispatcher;
   }

   public static final Scheduler3 createMainDispatcher() {
      Scheduler3 result;
      if(!delayEnabled) {
         result = DefaultExecutor.INSTANCE;
      } else {
         MainCoroutineDispatcher dispatcher = MainDispatchers.getDispatcher();
         if(!MainDispatchersKt.isFailure(dispatcher) && dispatcher instanceof Scheduler3) {
            result = (Scheduler3)dispatcher;
         } else {
            result = DefaultExecutor.INSTANCE;
         }
      }

      return result;
   }
}
