/*
 * A task that stores an action code and, when run on the native thread, passes that code to the
 * application's voicePhraseIsComplete.
 */
package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;

public class NativeCallTask extends AbstractNativeTask {
  public int actionCode;

  public NativeCallTask(int action) {
    actionCode = action;
  }

  @Override
  public void runInNativeThread() {
    GpsStateAwareApplication.getAutoMapa().voicePhraseIsComplete(actionCode);
  }
}
