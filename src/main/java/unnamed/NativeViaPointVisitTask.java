/*
 * Carries a via-point id and, when runInNativeThread is invoked, passes it to
 * AmRoute.setViaPointAsVisited.
 */
package unnamed;

import pl.galnovex.common.jni.AmRoute;

public class NativeViaPointVisitTask extends AbstractNativeTask {
  public int viaPointId;

  public NativeViaPointVisitTask(int sentViaPointId) {
    this.viaPointId = sentViaPointId;
  }

  @Override
  public void runInNativeThread() {
    AmRoute.setViaPointAsVisited(this.viaPointId);
  }
}
