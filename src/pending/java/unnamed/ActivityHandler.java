package unnamed;

import android.app.Activity;
import kotlin.jvm.functions.Function1;

public interface ActivityHandler {

  Companion COMPANION = Companion.INSTANCE;

  /**
   * Get singleton instance of {@link ActivityHandler} with possibility to mock with factory
   */
  static ActivityHandler getInstance() {
    return COMPANION.getInstance();
  }

  /**
   * Create {@link ActivityHelper} for specific activity.
   *
   * @param activity - activity to create it for
   */
  ActivityHelper createForActivity(Activity activity);

  final class Companion {
    public static final ActivityHandler.Companion INSTANCE = new ActivityHandler.Companion();
    /**
     * Replace to wrap or substitute the default handler. The identity default hands back
     * DefaultActivityHandler.INSTANCE unchanged.
     */
    public static Function1<? super ActivityHandler, ? extends ActivityHandler> factory = IdentityFunction.INSTANCE;

    /**
     * The factory is applied on every call, so a new factory takes effect on the next lookup.
     */
    public final ActivityHandler getInstance() {
      return factory.invoke(DefaultActivityHandler.INSTANCE);
    }
  }
}
